package operationslist

import android.graphics.drawable.Drawable
import ru.quasano.money.unacceptedTransfers.presentation.adapter.UnacceptedTransferViewItemType
import ru.quasano.money.unacceptedTransfers.presentation.adapter.UnacceptedTransferViewItemType.TYPE_BRAND_TRANSFER
import ru.quasano.money.unacceptedTransfers.presentation.adapter.UnacceptedTransferViewItemType.TYPE_PROGRESS
import ru.quasano.money.unacceptedTransfers.presentation.adapter.UnacceptedTransferViewItemType.TYPE_TITLE
import ru.quasano.money.unacceptedTransfers.presentation.adapter.UnacceptedTransferViewItemType.TYPE_TRANSFER

/**
 * Rows of the transfer list; each subtype carries the view type the adapter uses to choose its
 * holder.
 */
sealed class UnacceptedTransferItem {

    /**
     * Its ordinal is the adapter's integer view type, so reordering the enum changes the mapping
     * of every row.
     */
    abstract val viewType: UnacceptedTransferViewItemType

    /**
     * Title text view item.
     *
     * @property title Title value.
     */
    data class TitleViewItem(
        val title: String,
        override val viewType: UnacceptedTransferViewItemType = TYPE_TITLE
    ) : UnacceptedTransferItem()

    /**
     * Unaccepted Transfer view item.
     *
     * @property id The identifier of transfer item.
     * @property title Title of transfer item.
     * @property icon Icon view of transfer item.
     * @property value The value of transfer item.
     * @property incoming The value is incoming.
     * @property badge Badge for icon view.
     */
    data class ViewItem(
        val id: String,
        val title: String,
        val icon: Drawable?,
        val value: CharSequence,
        val incoming: Boolean,
        val badge: Drawable? = null,
        override val viewType: UnacceptedTransferViewItemType = TYPE_TRANSFER
    ) : UnacceptedTransferItem()

    /**
     * Same fields as ViewItem but drawn with the brand row view; diffing still matches rows by id.
     */
    data class BrandViewItem(
        val id: String,
        val title: String,
        val icon: Drawable?,
        val value: CharSequence,
        val incoming: Boolean,
        val badge: Drawable? = null,
        override val viewType: UnacceptedTransferViewItemType = TYPE_BRAND_TRANSFER
    ) : UnacceptedTransferItem()

    /**
     * Loader view item.
     */
    data class ProgressItem(
        override val viewType: UnacceptedTransferViewItemType = TYPE_PROGRESS
    ) : UnacceptedTransferItem()
}
