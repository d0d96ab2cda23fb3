package ru.quasano.money.milanor.paper.presentation.adapter

import android.graphics.Bitmap
import android.widget.ImageView
import app.theme.ids.DrawableIds
import paper.article.ArticleViewHolder
import ru.quasano.money.images.loader.ImageLoader

class PlaceholderImageHolder(
    override val view: ImageView
) : ArticleViewHolder<PaperItem.ImageItem>(view) {

    override fun bind(item: PaperItem.ImageItem) {
        // The imagePlaceholder drawable shows until the url loads. ImageHolder sets no
        // placeholder.
        ImageLoader.getImageLoader(view.context)
            .loadUrl(item.url)
            .placeholderRes(DrawableIds.imagePlaceholder)
            .into(object : ImageLoader.ImageTarget {
                override fun onBitmapLoaded(bitmap: Bitmap) {
                    view.setImageBitmap(bitmap)
                }
            })
    }
}
