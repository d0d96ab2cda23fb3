/*
 * Displays CategoryItem entries as rows of round-icon views in a RecyclerView. onCreateViewHolder
 * builds each row in code, and onBindViewHolder hands the item to the holder, which sets the title
 * and starts an asynchronous icon load. onBindViewHolder also attaches a click handler that passes
 * the bound item to the constructor callback. Each holder counts its binds so that an image
 * arriving late for an item it no longer shows is ignored.
 */
package app.favorites2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemActionRoundIconView
import app.resources.ids.DrawableRes2
import shopping.category.CategoryItem

/**
 * Shows CategoryItem entries as round-icon rows; a click passes the bound item to selectItem.
 */
internal class FavoritesAdapter(
    selectItem: (CategoryItem) -> Unit,
) : ListAdapter<CategoryItem, FavoritesAdapter.FavoriteViewHolder>(CategoryItemDiffCallback()) {

    /**
     * Called with the row's current item when that row is tapped; the adapter calls it nowhere
     * else.
     */
    private val selectItemCallback = selectItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        // The row is built in code rather than inflated. It fills the list's width and takes its
        // height from its content, with titles capped at two lines.
        val view = ItemActionRoundIconView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.setTitleMaxLines(2)
        return FavoriteViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: FavoriteViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)

        // The listener is replaced on every bind so that it captures the item now shown; a
        // recycled row never reports the item it showed before.
        holder.getActionView().setOnClickListener {
            selectItemCallback.invoke(item)
        }
    }

    class FavoriteViewHolder(
        private val view: ItemActionRoundIconView,
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Counts the binds of this holder. Each image callback keeps the count from when it
         * started, so a result for an earlier item can be recognised.
         */
        private var bindGeneration = 0

        fun bind(item: CategoryItem) {
            // Example: binding item A sets generation 1, and rebinding the holder to item B sets
            // 2. When A's bitmap then arrives, 1 != 2, so it is dropped and B keeps its own icon.
            val generation = ++bindGeneration
            view.setTitle(item.title)

            // The bitmap is resized to a square whose side is the icon dimension in pixels.
            val dimension: Int = view.context.resources.getDimensionPixelSize(DimenRes2.iconSize)
            ImageLoader.getImageLoader(view.context)
                .loadUrl(item.imageUrl)
                .resize(dimension, dimension)
                .into(object : ImageLoader.ImageTarget {
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        if (generation != bindGeneration) return
                        view.leftImage = BitmapDrawable(view.context.resources, bitmap)
                    }

                    // Shows the placeholder drawable while the load is pending.
                    override fun onPrepareLoad() {
                        super.onPrepareLoad()
                        view.leftImage = AppCompatResources.getDrawable(
                            view.context,
                            DrawableRes2.placeholder
                        )
                    }
                })
        }

        fun getActionView() = view
    }
}
