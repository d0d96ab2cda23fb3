/*
 * Holds an informer banner. Each bind sets the f_2.z drawable as its left icon and the item's
 * message as its text, so a recycled view is fully reset.
 */
package identification.methods

import androidx.core.content.ContextCompat
import identification.methods2.InformerIdentificationMethodListItem
import ru.evtatia.sdk.gui.gui.f_2
import ru.evtatia.sdk.gui.widgetV2.informer.InformerView

class InformerViewHolder(
    private val informerView: InformerView
) : BaseViewHolder<InformerIdentificationMethodListItem>(informerView) {

    fun bind(item: InformerIdentificationMethodListItem) {
        informerView.leftIcon = ContextCompat.getDrawable(informerView.context, f_2.z)
        informerView.message = item.message
    }
}
