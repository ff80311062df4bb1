/*
 * Drives CategoryAdapter with categories of one test character each and reads back the view type
 * of each row, mapping each type index to a DataTypes constant. JUnit creates a new test instance
 * for each test, so each test starts with a new, empty adapter.
 */
package com.telralio.chatai.ui.discovery

import com.telralio.chatai.model.CharacterCategory
import com.telralio.chatai.model.testCharacter
import com.telralio.chatai.ui.discovery.CategoryAdapter.DataTypes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The discovery list's rows: which types, in which order, for the categories given. */
@RunWith(RobolectricTestRunner::class)
class CategoryAdapterTest {

    /**
     * The three click handlers do nothing, because only row types are checked.
     */
    private val adapter = CategoryAdapter(CategoryAdapter.ClickListener({}, {}, {}))

    private fun category(title: String, separated: Boolean = false) =
        CharacterCategory(title, mutableListOf(testCharacter(title)), separated)

    /**
     * The view type is looked up as an index into DataTypes.values(), so it must be the constant's
     * ordinal.
     */
    private fun rows() = (0 until adapter.itemCount).map { DataTypes.values()[adapter.getItemViewType(it)] }

    @Test
    fun categoriesInInputOrderThenTopUp() {
        adapter.setCharactersCategory(listOf(category("A"), category("Main", separated = true), category("B")))
        // The separated category takes a SEPARATED_BLOCK row in its own position, and a single
        // TOP_UP_ACCOUNT row follows the three categories.
        assertEquals(listOf(DataTypes.CATEGORIES, DataTypes.SEPARATED_BLOCK, DataTypes.CATEGORIES, DataTypes.TOP_UP_ACCOUNT), rows())
    }

    @Test
    fun noTopUpRowForFewerThanTwoCategories() {
        adapter.setCharactersCategory(listOf(category("A")))
        // With one category the top-up row is left out, and with no categories there are no rows
        // at all.
        assertEquals(listOf(DataTypes.CATEGORIES), rows())
        adapter.setCharactersCategory(emptyList())
        assertEquals(emptyList<DataTypes>(), rows())
    }

    @Test
    fun errorStateReplacesEveryRow() {
        adapter.setCharactersCategory(listOf(category("A"), category("B")))
        adapter.setErrorState()
        // After setErrorState the list holds only the error row, whatever categories were set
        // before.
        assertEquals(listOf(DataTypes.ERROR_STATE), rows())
    }
}
