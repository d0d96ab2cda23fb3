/*
 * Inflates a two-text layout into itself and exposes its two texts as name and value properties
 * that read and write the views directly.
 */
package ru.quasano.money.pfm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding2.TextPairBinding

/**
 * One row of an informer: a name and its value side by side.
 */
class PfmNameValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this row as parent puts the layout's views inside it.
     */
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
    }
}
