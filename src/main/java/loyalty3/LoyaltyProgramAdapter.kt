/*
 * Shows loyalty program items in a RecyclerView list, with each row a ListItemIconLarge filled in
 * by the view holder's bind. Bind sets the title, the subtitle and an icon that depends on the
 * enabled state. It also sets a left image loaded asynchronously from the item URL, and a
 * per-holder bind counter guards against late results. A click hands the item's content to the
 * callback given to the adapter.
 */
package loyalty3

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemViewHolder
import io.you.money.R
import loyaltyprogram.LoyaltyProgramItem
import ru.quasano.money.cashback.loyaltyProgramDialog.domain.SelectableLoyaltyProgramDialogContent
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ListItemIconLarge

/**
 * Item changes are diffed with LoyaltyProgramItemDiff, so a submitted list updates rows through
 * ListAdapter's diffing.
 */
internal class LoyaltyProgramAdapter(
    private val onItemClick: (SelectableLoyaltyProgramDialogContent) -> Unit
): ListAdapter<LoyaltyProgramItem, LoyaltyProgramAdapter.LoyaltyProgramViewHolder>(LoyaltyProgramItemDiff.create()) {

    override fun onBindViewHolder(holder: LoyaltyProgramViewHolder, position: Int) =
        holder.bind(getItem(position), onItemClick)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyProgramViewHolder =
        LoyaltyProgramViewHolder(ListItemIconLarge(parent.context).apply {
            // Rows span the list width and size to their content height.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    class LoyaltyProgramViewHolder(
        private val listItemView: ListItemIconLarge
    ) : RecyclerView.ViewHolder(listItemView), ItemViewHolder.ViewItemMarker {

        // Counts the binds of this holder. Image callbacks compare it with the value captured at
        // their own bind, so a recycled row ignores results meant for an earlier item.
        private var bindGeneration = 0

        fun bind(item: LoyaltyProgramItem, callback: (SelectableLoyaltyProgramDialogContent) -> Unit) {
            // Incremented on every bind, including blank-URL binds, so any pending load for the
            // previous item is discarded when it finishes.
            val generation = ++bindGeneration
            listItemView.run {
                setTitle(item.title)
                setSubTitle(item.subtitle)
                // takeIf yields null for a disabled item, which clears any icon left from a
                // previous binding of this recycled row.
                setIcon(
                    AppCompatResources.getDrawable(context, DrawableRes2.enabledItemIcon)
                        .takeIf { item.isEnabled }
                )

                // A solid placeholder colour shows until the image arrives or fails.
                if (item.imageUrl.isNotBlank()) {
                    setLeftImage(
                        ColorDrawable(context.resolveColor(AttrRes2.placeholderBackgroundColor))
                    )

                    // One pixel size is used for both width and height, so the bitmap is requested
                    // square at the icon size.
                    val programIconSize = context.resources
                        .getDimensionPixelOffset(DimenRes2.iconSize)

                    ImageLoader
                        .getImageLoader(context)
                        .loadUrl(item.imageUrl)
                        .resize(programIconSize, programIconSize)
                        .into(object : ImageLoader.ImageTarget {
                            override fun onBitmapLoaded(bitmap: Bitmap) {
                                // Stale result: this holder has been rebound since the load began,
                                // so the bitmap belongs to another item.
                                if (generation != bindGeneration) return
                                setLeftImage(
                                    BitmapDrawable(context.resources, bitmap)
                                )
                            }

                            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                                // A failure from an older bind is ignored as well, so it cannot
                                // overwrite the current row's image.
                                if (generation != bindGeneration) return
                                applyDefaultLeftImage()
                            }
                        })
                } else applyDefaultLeftImage()

                // The listener is replaced on each bind, so a click always reports the content of
                // the item currently shown.
                setOnClickListener {
                    invokeItemCallback(callback, item, it)
                }
            }
        }

        // Fallback for blank URLs and failed loads: the program logo placeholder tinted with the
        // theme icon colour. If the drawable cannot be loaded, null is set.
        private fun applyDefaultLeftImage() {
            listItemView.run {
                val leftImage = AppCompatResources.getDrawable(context, R.drawable.program_logo_placeholder)
                    ?.tint(context.resolveColor(AttrRes2.iconTintColor))

                setLeftImage(leftImage)
            }
        }

        private fun invokeItemCallback(
            callback: (SelectableLoyaltyProgramDialogContent) -> Unit,
            item: LoyaltyProgramItem,
            view: View
        ) = callback.invoke(item.content)
    }
}
