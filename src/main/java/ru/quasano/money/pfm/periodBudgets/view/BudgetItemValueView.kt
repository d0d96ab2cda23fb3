/*
 * A compound row that inflates a two-text layout into itself and exposes the top text as name and
 * the bottom text as value. Orientation and equal padding on all four sides are set once in init.
 */
package ru.quasano.money.pfm.periodBudgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding2.TextPairBinding
import ru.evtatia.sdk.gui.gui.e

class BudgetItemValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: TextPairBinding =
        TextPairBinding.inflate(LayoutInflater.from(context), this)

    var name: CharSequence?
        get() = binding.textBodyTop.text
        set(value) {
            binding.textBodyTop.text = value
        }

    var value: CharSequence?
        get() = binding.textBodyBottom.text
        set(value) {
            binding.textBodyBottom.text = value
        }

    init {
        orientation = HORIZONTAL
        val padding = resources.getDimension(e.K).toInt()
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Only the value text changes its enabled state. super.setEnabled is not called, so this
     * view's own isEnabled and its name text stay as they were.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.textBodyBottom.isEnabled = enabled
    }
}
