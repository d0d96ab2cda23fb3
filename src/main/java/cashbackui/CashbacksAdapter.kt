/*
 * Shows partner cashbacks as list rows, each built in code as one detail view with the logo on the
 * left. The ListAdapter diffs submitted lists with the id-based callback at the bottom. Binding
 * fills the texts, puts a colour placeholder in the logo slot and starts a logo load whose bitmap
 * is used only while the row still waits for it.
 */
package cashbackui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cashbackitems.CashbackItem
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemImageRoundDetailLargeView

/**
 * Partner cashbacks as rows: the partner logo on the left, the category title and description, and the cashback
 * size as the row value. A tap on a row reports its item to [onItemClick].
 */
class CashbacksAdapter(
    private val onItemClick: (CashbackItem) -> Unit
) : ListAdapter<CashbackItem, CashbacksAdapter.CashbackViewHolder>(cashbackItemDiffCallback) {

    /**
     * There is one view type: the row view is created in code and given the full list width and
     * its own height.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CashbackViewHolder {
        return CashbackViewHolder(
            ItemImageRoundDetailLargeView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }

    override fun onBindViewHolder(holder: CashbackViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClick)
    }

    class CashbackViewHolder(
        private val view: ItemImageRoundDetailLargeView
    ) : RecyclerView.ViewHolder(view) {

        /**
         * The target of the latest bind; a load started by an earlier bind finds a different
         * target here and drops its bitmap.
         */
        private var logoTarget: ImageLoader.ImageTarget? = null

        fun bind(item: CashbackItem, onItemClick: (CashbackItem) -> Unit) {
            view.title = item.title
            view.subTitle = item.description
            view.value = item.cashbackAmount
            // A solid fill stands in while the logo loads, so a recycled row does not show the previous logo.
            view.setLeftImage(ColorDrawable(view.context.resolveColor(AttrRes2.logoPlaceholderBackground)))
            // Cleared before the URL check, so when the new item has no logo, a load still running
            // for the old item is ignored.
            logoTarget = null
            // A null or blank URL starts no load and leaves the placeholder in place.
            item.imageUrl?.takeIf { it.isNotBlank() }?.let { url ->
                val logoSize = view.resources.getDimensionPixelSize(DimenRes2.logoSize)
                val target = object : ImageLoader.ImageTarget {
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        if (logoTarget === this) {
                            view.setLeftImage(BitmapDrawable(view.resources, bitmap))
                        }
                    }
                }
                logoTarget = target
                // The logo is loaded at logoSize by logoSize pixels.
                ImageLoader.getImageLoader(view.context)
                    .loadUrl(url)
                    .resize(logoSize, logoSize)
                    .into(target)
            }
            // The listener is set anew on each bind, so a tap reports the item bound now and not
            // one from before recycling.
            view.setOnClickListener { onItemClick(item) }
        }
    }
}

/**
 * Rows match by id; contents compare all six fields of the data class, so a change of any text or
 * URL rebinds the row.
 */
private val cashbackItemDiffCallback = object : DiffUtil.ItemCallback<CashbackItem>() {
    override fun areItemsTheSame(oldItem: CashbackItem, newItem: CashbackItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CashbackItem, newItem: CashbackItem): Boolean = oldItem == newItem
}
