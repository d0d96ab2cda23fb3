/*
 * Shows recommendation entries as a RecyclerView list of large action items, each with a title,
 * subtitle, left image and click handler. ListAdapter diffs the submitted lists through
 * ActionItemDiffCallback, onCreateViewHolder wraps a fresh ItemActionLargeView in a holder, and
 * onBindViewHolder hands the item and the shared click callback to the holder's bind. Binding
 * shows the text at once, then either starts an asynchronous logo load through ImageLoader or
 * shows a tinted placeholder. A per-holder generation counter stops a late image callback from
 * overwriting a holder that has since been rebound to another item.
 */
package app.list2

import adapter.ItemViewHolder
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.recommendation.model.RecommendationViewEntity
import valrinia.DrawableResources
import valrinia.ViewIdResources
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.ColorRes2
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widgetV2.list.item_action_large.ItemActionLargeView

/**
 * onItemClick is shared by every row and receives the item that was bound to the clicked view.
 */
class ActionItemAdapter(
    private val onItemClick: (RecommendationViewEntity) -> Unit
) : ListAdapter<RecommendationViewEntity, RecyclerView.ViewHolder>(
    ActionItemDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionItemViewHolder {
        return ActionItemViewHolder(
            ItemActionLargeView(parent.context)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Binding is skipped when the holder is some other ViewHolder type or the item at that
        // position is null.
        if (holder !is ActionItemViewHolder || item == null) return
        holder.bind(item, onItemClick)
    }

    class ActionItemViewHolder(
        private val actionView: ItemActionLargeView
    ) : RecyclerView.ViewHolder(actionView), ItemViewHolder.ViewItemMarker {

        /**
         * Counts calls to bind on this holder; image callbacks compare their captured value
         * against it to tell whether they are stale.
         */
        private var bindGeneration = 0

        fun bind(
            item: RecommendationViewEntity,
            onItemClick: (RecommendationViewEntity) -> Unit,
        ) {
            // The square resize target is read from resources on each bind, so the loaded bitmap
            // is imageSize by imageSize pixels.
            val imageSize = actionView.context.resources.getDimensionPixelSize(
                DimenRes2.imageSize
            )

            // For example, binding item A sets generation 1 and then rebinding to item B sets 2,
            // so when A's bitmap arrives its captured 1 no longer equals 2 and it is dropped.
            val generation = ++bindGeneration

            with(actionView) {
                title = item.title
                subTitle = item.description

                // An empty or whitespace-only URL skips the loader and shows the placeholder
                // straight away.
                if (item.logoImageUrl.isNotBlank()) {
                    ImageLoader.getImageLoader(context)
                        .loadUrl(item.logoImageUrl)
                        .resize(imageSize, imageSize)
                        .into(object : ImageLoader.ImageTarget {

                            @SuppressLint("UseCompatLoadingForDrawables")
                            override fun onBitmapFailed(
                                e: Exception,
                                errorDrawable: Drawable?,
                            ) {
                                // A failure from an older load is ignored so it cannot replace the
                                // current item's image with the placeholder.
                                if (generation != bindGeneration) return
                                applyResourceToLeftImage(
                                    this@with,
                                    DrawableResources.placeholder
                                )
                            }

                            override fun onBitmapLoaded(bitmap: Bitmap) {
                                if (generation != bindGeneration) return
                                applyBitmapToLeftImage(this@with, bitmap)
                            }

                            // The placeholder is shown while the load is pending, so a recycled
                            // view does not keep showing the previous item's logo.
                            override fun onPrepareLoad() {
                                applyResourceToLeftImage(
                                    this@with,
                                    DrawableResources.placeholder
                                )
                            }
                        })
                } else {
                    applyResourceToLeftImage(this, DrawableResources.placeholder)
                }

                // Each bind sets a new listener, so a recycled view reports only the item it
                // currently shows.
                setOnClickListener { onItemClick(item) }
            }
        }

        // Tints the background of the first child inside the left image container
        private fun applyLeftImageBackground(leftImageView: ItemActionLargeView) {
            val frame = leftImageView.findViewById<ViewGroup>(ViewIdResources.leftImageContainer)
            // first() throws when the container has no children, so the layout must hold at least
            // one view there.
            val imageView = frame.children.first()
            val background = AppCompatResources.getDrawable(
                imageView.context,
                DrawableRes2.leftImageBackground
            )?.tint(
                imageView.context.resolveColor(AttrRes2.tintColor)
            )
            imageView.background = background
        }

        private fun applyBitmapToLeftImage(
            leftImageView: ItemActionLargeView,
            bitmap: Bitmap,
        ) {
            // The bitmap is wrapped in a BitmapDrawable with the view's resources and shown
            // without a tint, while placeholder resources are tinted.
            val drawable = BitmapDrawable(leftImageView.context.resources, bitmap)
            leftImageView.leftImage = drawable
            applyLeftImageBackground(leftImageView)
        }

        private fun applyResourceToLeftImage(
            leftImageView: ItemActionLargeView,
            @DrawableRes imageResource: Int,
        ) {
            // The resource is tinted with the icon tint color; if getDrawable returns null, the
            // left image is cleared to null.
            val imageDrawable =
                AppCompatResources.getDrawable(leftImageView.context, imageResource)?.tint(
                    ContextCompat.getColor(leftImageView.context, ColorRes2.iconTint)
                )
            leftImageView.leftImage = imageDrawable
            applyLeftImageBackground(leftImageView)
        }
    }
}
