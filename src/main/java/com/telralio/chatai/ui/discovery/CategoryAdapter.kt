/*
 * Builds a vertical list from character categories. setCharactersCategory or setErrorState turns
 * the input into CategoryAdapterData rows, each tagged with a DataTypes value whose ordinal
 * becomes the RecyclerView view type. onCreateViewHolder maps that ordinal back to one of four
 * holder kinds, and onBindViewHolder gives each holder its row's category. Category rows host a
 * nested CharactersAdapter, and all of those inner lists draw item views from one shared pool.
 * Taps on characters, a category's view-all link and the top-up button go to the single
 * ClickListener passed in.
 */
package com.telralio.chatai.ui.discovery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telralio.chatai.databinding.ItemAiBlockBinding
import com.telralio.chatai.databinding.ItemAiCharactersCategoryBinding
import com.telralio.chatai.databinding.ItemEmptyCharactersListBinding
import com.telralio.chatai.databinding.ItemTopUpAccountBinding
import com.telralio.chatai.extentions.GlideDownloader
import com.telralio.chatai.model.AiCharacter
import com.telralio.chatai.model.CharacterCategory

class CategoryAdapter(
    private val clickListener: ClickListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The rows currently shown. Only setData assigns this, and it always replaces the whole list.
     */
    private var data = listOf<CategoryAdapterData>()

    private fun setData(value: List<CategoryAdapterData>) {
        data = value
        // Tells the RecyclerView that every row may have changed, so all visible rows are rebound
        // with no per-item diff.
        notifyDataSetChanged()
    }

    /**
     * For example, categories [A, B(separated), C] become rows CATEGORIES, SEPARATED_BLOCK,
     * CATEGORIES, TOP_UP_ACCOUNT. A single category yields only its own row with no top-up entry,
     * and an empty list clears the adapter.
     */
    fun setCharactersCategory(categories: List<CharacterCategory>) {
        //char separate
        val newData = categories.map {
            // A category flagged isThisSeparatedField is drawn as one standalone character card
            // instead of a horizontal list.
            if (it.isThisSeparatedField) CategoryAdapterData(it, DataTypes.SEPARATED_BLOCK)
            else CategoryAdapterData(it, DataTypes.CATEGORIES)
        }.toMutableList()

        //top up account
        if (newData.size > 1) newData.add(CategoryAdapterData(null, DataTypes.TOP_UP_ACCOUNT))
        setData(newData)
    }

    /**
     * Replaces all rows with one error row whose category is null.
     */
    fun setErrorState() {
        setData(listOf(CategoryAdapterData(null, DataTypes.ERROR_STATE)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on the holder's class, not the view type. ErrorViewHolder matches no branch and
        // stays as inflated.
        when (holder) {
            is CategoryViewHolder -> holder.bind(data[position].categories)
            is SeparatedBlockViewHolder -> holder.bind(data[position].categories?.characters?.firstOrNull())
            is TopUpAccountViewHolder -> holder.bind()
        }
    }

    /**
     * Shared by every CategoryViewHolder's inner list, so character item views scrolled out of one
     * category row can be reused in another. It is read only in onCreateViewHolder, which runs
     * after construction.
     */
    private val childRecyclersViewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each case compares against an ordinal, just as getItemViewType returns one. Reordering
        // DataTypes therefore keeps both sides consistent.
        return when (viewType) {
            DataTypes.CATEGORIES.ordinal -> CategoryViewHolder.from(parent, clickListener, childRecyclersViewPool)
            DataTypes.SEPARATED_BLOCK.ordinal -> SeparatedBlockViewHolder.from(parent, clickListener)
            DataTypes.TOP_UP_ACCOUNT.ordinal -> TopUpAccountViewHolder.from(parent, clickListener)
            // This branch and the fallback both inflate the empty-list layout, so an unexpected
            // view type still gets a holder.
            DataTypes.ERROR_STATE.ordinal -> ErrorViewHolder.from(parent)
            else -> ErrorViewHolder.from(parent)
        }
    }

    /**
     * Returns the row's DataTypes ordinal; for example, a TOP_UP_ACCOUNT row gives 2.
     */
    override fun getItemViewType(position: Int) = data[position].dataType.ordinal

    override fun getItemCount() = data.size

    class CategoryViewHolder private constructor(
        private val binding: ItemAiCharactersCategoryBinding,
        private val clickListener: ClickListener,
        childRecyclersViewPool: RecyclerView.RecycledViewPool
    ): RecyclerView.ViewHolder(binding.root) {

        /**
         * Attaches the shared pool to the inner list before any adapter is set on it.
         */
        init {
            binding.rvCharacters.setRecycledViewPool(childRecyclersViewPool)
        }

        /**
         * Each holder creates one inner adapter and reuses it across binds. Its taps go to the
         * outer listener's character callback.
         */
        private val charactersAdapter = CharactersAdapter(CharactersAdapter.ClickListener {
            clickListener.onCharacterClick(it)
        })

        fun bind(category: CharacterCategory?) {
            // A null category leaves the views unchanged, including any content from a previous
            // bind.
            category ?: return

            binding.tvTitle.setText(category.title)

            // Assigning data makes CharactersAdapter call notifyDataSetChanged, so the inner list
            // shows this category's characters.
            charactersAdapter.data = category.characters
            binding.rvCharacters.adapter = charactersAdapter

            // The view-all callback receives the category title, not the category object.
            binding.tvViewAll.setOnClickListener {
                clickListener.onCategoryClick(category.title)
            }
        }

        companion object {
            fun from(
                parent: ViewGroup,
                clickListener: ClickListener,
                childRecyclersViewPool: RecyclerView.RecycledViewPool
            ): CategoryViewHolder {
                val binding = ItemAiCharactersCategoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return CategoryViewHolder(binding, clickListener, childRecyclersViewPool)
            }
        }
    }

    class SeparatedBlockViewHolder private constructor(
        private val binding: ItemAiBlockBinding,
        private val clickListener: ClickListener
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(character: AiCharacter?) {
            // The character is null when the category is null or its characters list is empty. In
            // that case the card keeps whatever it showed before.
            character ?: return

            binding.tvName.setText(character.name)
            binding.tvTotalMessages.setText(character.totalMessageSent.toString())
            binding.tvTitle2.setText(character.title2)
            binding.tvTitle3.setText(character.title3)
            // Always loads the avatar as an admin character keyed by name; CharactersAdapter
            // instead checks creatorEid.
            GlideDownloader.downloadAdminCharacter(binding.ivAvatar, character.name, character.updatedDate)
            // The listener is replaced on each bind, so a recycled card reports the character it
            // currently shows.
            binding.root.setOnClickListener {
                clickListener.onCharacterClick(character)
            }
        }

        companion object {
            fun from(
                parent: ViewGroup,
                clickListener: ClickListener
            ): SeparatedBlockViewHolder {
                val binding = ItemAiBlockBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SeparatedBlockViewHolder(binding, clickListener)
            }
        }
    }

    class TopUpAccountViewHolder private constructor(
        private val binding: ItemTopUpAccountBinding,
        private val clickListener: ClickListener
    ): RecyclerView.ViewHolder(binding.root) {

        /**
         * Only wires the button, because this row carries no data of its own.
         */
        fun bind() {
            binding.btnTopUpAccount.setOnClickListener { clickListener.onTopUpAccountClick() }
        }

        companion object {
            fun from(
                parent: ViewGroup,
                clickListener: ClickListener
            ): TopUpAccountViewHolder {
                val binding = ItemTopUpAccountBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return TopUpAccountViewHolder(binding, clickListener)
            }
        }
    }

    class ErrorViewHolder private constructor(
        binding: ItemEmptyCharactersListBinding
    ): RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): ErrorViewHolder {
                val binding = ItemEmptyCharactersListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ErrorViewHolder(binding)
            }
        }
    }

    /**
     * The order of the entries matters only through their ordinals, which serve as view types.
     */
    enum class DataTypes {
        CATEGORIES, SEPARATED_BLOCK, TOP_UP_ACCOUNT, ERROR_STATE
    }

    /**
     * categories holds a single CharacterCategory, which is null for TOP_UP_ACCOUNT and
     * ERROR_STATE rows.
     */
    data class CategoryAdapterData(
        val categories: CharacterCategory?,
        val dataType: DataTypes
    )

    /**
     * Bundles the three callbacks so each holder takes one listener argument. Each on… method just
     * invokes the matching lambda.
     */
    class ClickListener(
        val characterClickListener: (AiCharacter) -> Unit,
        val categoryClickListener: (String) -> Unit,
        val topUpAccountClickListener: () -> Unit
    ){
        fun onCharacterClick(data: AiCharacter) = characterClickListener.invoke(data)
        fun onCategoryClick(category: String) = categoryClickListener.invoke(category)
        fun onTopUpAccountClick() = topUpAccountClickListener.invoke()
    }
}
