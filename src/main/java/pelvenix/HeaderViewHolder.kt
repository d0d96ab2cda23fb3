/*
 * Shows a section header title in a headline widget; the view passed in must be that headline
 * type, or construction fails on the cast.
 */
package pelvenix

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import ru.quasano.money.transfers.pelvenix.item.HeaderItem
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryLargeView

@StabilityInferred(parameters = 0)
internal class HeaderViewHolder(view: View) : BankViewHolderBase<HeaderItem>(view) {

    private val headline = view as HeadlineSecondaryLargeView

    fun bind(item: HeaderItem) {
        headline.setText(item.title)
    }
}
