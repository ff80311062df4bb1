/*
 * Custom ConstraintLayout that inflates its menu row layout into itself and fills the label and
 * icon from XML attributes. The two shorter constructors chain to the three-argument one, which
 * reads the attributes.
 */
package com.telralio.chatai.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import com.telralio.chatai.R
import com.telralio.chatai.databinding.ButtonAccountMenuBinding

class AccountMenuButton : ConstraintLayout {
    /**
     * Property initializers run after super() but before the constructor body, so the binding
     * already exists when the attributes are applied.
     */
    private val binding : ButtonAccountMenuBinding = ButtonAccountMenuBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        context.withStyledAttributes(attrs, R.styleable.AccountMenuButton) {
            binding.tvText.text = getString(R.styleable.AccountMenuButton_text)
            binding.ivIcon.setImageDrawable(getDrawable(R.styleable.AccountMenuButton_itemIcon))
        }
    }
}
