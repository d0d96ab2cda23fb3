package ui.operationsList

import adapter.ItemViewHolder
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import io.you.money.R
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorFadeDetailLargeView

internal class OperationViewHolder(
    private val detailView: ItemVectorFadeDetailLargeView
) : RecyclerView.ViewHolder(detailView), ItemViewHolder.ViewItemMarker {

    /**
     * @param title operation name to display
     * @param subtitle formatted operation date
     * @param value formatted operation amount to display
     */
    fun bindOperation(
        title: String,
        subtitle: String,
        value: String
    ) {
        // Every row gets the same icon. It is set again on each bind because the view may be
        // recycled.
        detailView.setLeftImage(AppCompatResources.getDrawable(detailView.context, R.drawable.ic_repeat_m))
        detailView.setTitle(title)
        detailView.setSubTitle(subtitle)
        detailView.setValue(value)
    }
}
