/*
 * Shows a PromoItem's title, subtitle and button title, and fills the left image from a downloaded
 * icon or from a layered default. For a non-blank URL, bind puts up a colour placeholder and
 * starts a square ImageLoader request. Its callbacks then swap in the bitmap or fall back to
 * applyDefaultImage. The bindGeneration counter, shared by bind and both callbacks, keeps late
 * results off a rebound view.
 */
package onboarding.adapter

import adapter.ItemViewHolder
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import androidx.appcompat.content.res.AppCompatResources
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.onboarding.main.adapter.PromoItem
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemImageRoundTagLargeView

internal class PromoItemHolder(private val tagView: ItemImageRoundTagLargeView) :
    BaseItemViewHolder<PromoItem>(tagView), ItemViewHolder.ViewItemMarker {

    // Counts binds so a download started for an earlier item can tell it is no longer current.
    private var bindGeneration = 0

    fun bind(item: PromoItem) = with(getItemView()) {
        setTitle(item.title)
        setSubTitle(item.subtitle)
        setTag(item.buttonTitle)

        val iconUrl = item.iconUrl
        // Incremented before the URL check so that even a bind without an icon cancels the effect
        // of a pending download. For example, item A gets 1; rebinding to B makes it 2, and A's
        // callback, holding 1, returns early.
        val generation = ++bindGeneration
        if (!iconUrl.isNullOrBlank()) {
            // The placeholder replaces any image the reused view still shows until the download
            // ends.
            setLeftImage(ColorDrawable(context.resolveColor(AttrRes2.f)))
            val imageSize = context.resources.getDimensionPixelOffset(DimenRes2.i)
            val imageLoader = ImageLoader.getImageLoader(context)
            imageLoader.loadUrl(iconUrl)
                .resize(imageSize, imageSize)
                .into(object : ImageLoader.ImageTarget {
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        if (generation != bindGeneration) return
                        setLeftImage(BitmapDrawable(context.resources, bitmap))
                    }

                    override fun onBitmapFailed(exception: Exception, errorDrawable: Drawable?) {
                        if (generation != bindGeneration) return
                        // A failed download falls back to the same default used for a blank URL,
                        // but only for the current bind.
                        applyDefaultImage()
                    }
                })
        } else {
            applyDefaultImage()
        }

        // Makes bind return Unit rather than the value of the if expression.
        Unit
    }

    @SuppressLint("NewApi")
    private fun applyDefaultImage() = with(getItemView()) {
        val frontDrawable = AppCompatResources.getDrawable(context, DrawableRes2.E)
            ?.tint(context.resolveColor(AttrRes2.e))
        val backDrawable = AppCompatResources.getDrawable(context, DrawableRes2.B)
            ?.tint(context.resolveColor(AttrRes2.f))

        // the background layer goes first so the icon is drawn over it
        val layerDrawable =
            LayerDrawable(arrayOf(backDrawable, frontDrawable))
        layerDrawable.setLayerGravity(0, Gravity.CENTER)
        layerDrawable.setLayerGravity(1, Gravity.CENTER)
        setLeftImage(layerDrawable)
    }

    override fun getItemView() = tagView
}
