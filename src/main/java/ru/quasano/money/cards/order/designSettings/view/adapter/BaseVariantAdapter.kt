/*
 * Gives variant-picker adapters a shared base: on construction it reads the item size and inner
 * padding from dimension resources and gets an image loader for the context. Subclasses use these
 * to size items and load images. They also use one lazily built ring drawable to mark the selected
 * item.
 */
package ru.quasano.money.cards.order.designSettings.view.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import valrinia.DimenRes2
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.utils.extensions.dpToPx
import ru.evtatia.sdk.gui.utils.extensions.resolveColor

abstract class BaseVariantAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    context: Context,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {

    protected val imageLoader: ImageLoader = ImageLoader.getImageLoader(context)

    protected val variantSize: Int = context.resources.getDimensionPixelSize(DimenRes2.variantItem_size)
    protected val variantPadding: Int = context.resources.getDimensionPixelSize(DimenRes2.variantItem_padding)

    // Ring drawn around the selected variant
    protected val oval: GradientDrawable by lazy {
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // The stroke is 2 dp converted to pixels and takes its colour from the theme
            // attribute. One instance is created on first access and then reused as the background
            // of every selected item.
            setStroke(context.dpToPx(2), context.resolveColor(AttrRes2.colorControlNormal))
        }
    }
}
