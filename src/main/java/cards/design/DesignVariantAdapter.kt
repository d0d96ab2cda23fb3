/*
 * Shows design variants as image buttons inside square frames, draws a background behind the
 * selected one, and passes taps to the callback as the wrapped variant. onCreateViewHolder builds
 * each frame with a centred button tagged "designTag". onBindViewHolder finds that button by its
 * tag, sets the selection background and accessibility, loads the image asynchronously and
 * attaches the click listener. The two methods depend on each other through that shared tag
 * string.
 */
package cards.design

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import app.cards.designsettings.DesignVariant
import bi.DesignVariantViewEntity
import valrinia.R
import ru.quasano.money.cards.order.designSettings.view.adapter.BaseVariantAdapter
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.gui.utils.extensions.g
import ru.evtatia.sdk.gui.utils.extensions.p

class DesignVariantAdapter(
    context: Context,
    private val itemClickListener: (DesignVariant) -> Unit
) : BaseVariantAdapter<DesignVariantViewEntity, DesignViewHolder>(context, DesignVariantDiffCallback()) {

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Ids and view types both equal the position, so position 3 gets id 3 and view type 3. A
     * holder is therefore only recycled for the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: DesignViewHolder, position: Int) {
        val item = getItem(position)
        val container: FrameLayout = holder.container
        // This lookup depends on the tag set in onCreateViewHolder. If the two tags differ, the
        // lookup yields null and the non-null declaration throws.
        val designTag: AppCompatImageButton = container.findViewWithTag("designTag")

        // The background is cleared when the item is not selected, so a rebound holder does not
        // keep an old highlight.
        container.background = if (item.isSelected) {
            oval
        } else {
            null
        }
        designTag.g()
        designTag.contentDescription = designTag.resources.getString(R.string.card_item_recycler_design)
        designTag.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        designTag.isFocusable = true

        // The bitmap is resized to variantPadding, the same square size given to the button. The
        // background is replaced only when a bitmap arrives.
        imageLoader.loadUrl(getItem(position).imageUrl)
            .noPlaceholder()
            .resize(variantPadding, variantPadding)
            .into(object : ImageLoader.ImageTarget {
                override fun onBitmapLoaded(bitmap: Bitmap) {
                    designTag.p()
                    designTag.background = BitmapDrawable(designTag.resources, bitmap)
                }
            })

        // The listener captures the item bound here, so a tap reports the variant shown at bind
        // time.
        designTag.setOnClickListener {
            notifyItemClick(item, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DesignViewHolder = DesignViewHolder(
            FrameLayout(parent.context).apply {
                val margin = parent.resources.getDimensionPixelOffset(e.N)
                // The frame is a variantSize square with the same margin on both sides. The button
                // inside it is a variantPadding square at its centre.
                layoutParams = FrameLayout.LayoutParams(variantSize, variantSize).apply {
                    marginStart = margin
                    marginEnd = margin
                }
                addView(
                        AppCompatImageButton(context).apply {
                            tag = "designTag"
                        },
                        FrameLayout.LayoutParams(
                                variantPadding,
                                variantPadding
                        ).apply {
                            gravity = Gravity.CENTER
                        }
                )
            })

    /**
     * The listener receives only the variant, not the view entity.
     */
    private fun notifyItemClick(item: DesignVariantViewEntity, view: View) {
        itemClickListener.invoke(item.variant)
    }

}
