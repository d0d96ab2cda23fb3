/*
 * Loads an ImageItem url into its ImageView. It differs from ImageHolder only in the item type it
 * accepts and the placeholder resource it asks the loader for.
 */
package ru.quasano.money.milanor.paper.presentation.adapter

import android.graphics.Bitmap
import android.widget.ImageView
import io.you.money.R
import paper.article.ArticleViewHolder
import ru.quasano.money.images.loader.ImageLoader

class PlaceholderImageHolder(
    override val view: ImageView
) : ArticleViewHolder<PaperItem.ImageItem>(view) {

    override fun bind(item: PaperItem.ImageItem) {
        // The placeholder_image drawable shows until the url loads. ImageHolder sets no
        // placeholder.
        ImageLoader.getImageLoader(view.context)
            .loadUrl(item.url)
            .placeholderRes(R.drawable.placeholder_image)
            .into(object : ImageLoader.ImageTarget {
                // Only the loaded bitmap is set here. The placeholder is requested through
                // placeholderRes on the loader rather than set on the view directly.
                override fun onBitmapLoaded(bitmap: Bitmap) {
                    view.setImageBitmap(bitmap)
                }
            })
    }
}
