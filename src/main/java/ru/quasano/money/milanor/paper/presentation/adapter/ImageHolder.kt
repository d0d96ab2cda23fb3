/*
 * Loads item.url into the ImageView without a placeholder. A new target object is created on every
 * bind, and only onBitmapLoaded is overridden, so the other ImageTarget callbacks keep their
 * interface defaults.
 */
package ru.quasano.money.milanor.paper.presentation.adapter

import android.graphics.Bitmap
import android.widget.ImageView
import paper.article.ArticleViewHolder
import ru.quasano.money.images.loader.ImageLoader

class ImageHolder(
    override val view: ImageView
) : ArticleViewHolder<PaperItem.ImagePageItem>(view) {

    override fun bind(item: PaperItem.ImagePageItem) {
        ImageLoader.getImageLoader(view.context)
            .loadUrl(item.url)
            .into(object : ImageLoader.ImageTarget {
                override fun onBitmapLoaded(bitmap: Bitmap) {
                    view.setImageBitmap(bitmap)
                }
            })
    }
}
