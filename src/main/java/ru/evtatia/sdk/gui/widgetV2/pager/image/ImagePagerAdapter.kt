/*
 * Base adapter for the image pager: every view type gets an ImageViewHolder around a new image
 * view, while subclasses supply the item count and bind the images.
 */
package ru.evtatia.sdk.gui.widgetV2.pager.image

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

abstract class ImagePagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val imageView = AppCompatImageView(parent.context).also {
            // ViewPager2 rejects pages that do not fill the pager in both directions.
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return ImageViewHolder(imageView)
    }

    class ImageViewHolder(val imageView: AppCompatImageView) : RecyclerView.ViewHolder(imageView)
}
