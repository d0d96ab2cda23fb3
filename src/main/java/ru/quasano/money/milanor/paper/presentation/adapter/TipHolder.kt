/*
 * Binds an InformerItem to a TipView. It sets the message text, a background resolved from the
 * tipBackground theme attribute, and the shared article text style. It also starts loading a left
 * icon from imageUrl.
 */
package ru.quasano.money.milanor.paper.presentation.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import paper.article.ArticleTextStyles
import paper.article.ArticleViewHolder
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.images.loader.ImageLoader.ImageTarget
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.utils.extensions.getDrawableFromAttr
import ru.evtatia.sdk.gui.widgetV2.tip.TipView

class TipHolder(
    override val view: TipView
) : ArticleViewHolder<PaperItem.InformerItem>(view) {

    override fun bind(item: PaperItem.InformerItem) {
        val context = view.context
        with(view) {
            setMessage(item.text)
            setBackground(getDrawableFromAttr(context, AttrRes2.tipBackground))
            setMessageAppearance(ArticleTextStyles.getTextStyle())
        }
        ImageLoader.getImageLoader(view.context).loadUrl(item.imageUrl)
            .into(TipIconLoadListener(view))
    }

    /**
     * A new listener holding the TipView is built on every bind. Only onBitmapLoaded is
     * overridden, so the left icon is untouched until a bitmap arrives.
     */
    private class TipIconLoadListener(
        private val tipView: TipView
    ) : ImageTarget {

        override fun onBitmapLoaded(bitmap: Bitmap) {
            // Wrapping the bitmap with the view's resources gives the drawable the display
            // density.
            tipView.setLeftIcon(BitmapDrawable(tipView.context.resources, bitmap))
        }
    }
}
