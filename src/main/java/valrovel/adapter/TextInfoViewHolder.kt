/*
 * Binds the single TextInfoItem by setting a fixed info string on a TextView.
 */
package valrovel.adapter

import android.widget.TextView
import payments.ui.SourceStrings

internal class TextInfoViewHolder(
    private val view: TextView
) : BaseViewHolder<TextInfoItem>(view) {

    fun bind(item: TextInfoItem) {
        view.text = view.context.getString(SourceStrings.textInfo)
    }
}
