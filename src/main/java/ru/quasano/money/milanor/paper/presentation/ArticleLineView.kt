/*
 * Shows one row of up to two product cards inflated from LayoutIds.articleLine. setModel copies
 * the first article and, when present, the second onto the cards, then starts their image loads
 * into two long-lived targets. registerImageCallbacks later cancels loads using those same two
 * targets. A tap on a card is forwarded as ArticleNumber.FIRST or SECOND to the most recent lambda
 * given to setClickListener.
 */
package ru.quasano.money.milanor.paper.presentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import ids.LayoutIds
import ids.ViewIds
import paper.article.ArticleListener
import paper.article.ArticleSelectListener
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.images.loader.ImageLoader.ImageTarget
import ru.quasano.money.milanor.paper.presentation.adapter.ArticleNumber
import ru.quasano.money.milanor.paper.presentation.adapter.PaperItem
import com.vk.core.extensions.setVisibleOrGone
import io.you.money.R
import ru.evtatia.sdk.gui.widgetV2.shopping.card.ShoppingCardMedium

class ArticleLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily because inflation happens in the init block, which runs after property
     * initializers. A plain initializer would call findViewById before the layout exists and find
     * nothing.
     */
    private val firstArticle by lazy {
        findViewById<ShoppingCardMedium>(ViewIds.firstArticle)
    }

    private val secondArticle by lazy {
        findViewById<ShoppingCardMedium>(ViewIds.secondArticle)
    }

    /**
     * Kept as a field so that the instance passed to into() in setModel is the same one passed to
     * cancel. It shows article_placeholder when a load is prepared and replaces it with the
     * bitmap, wrapped using this view's resources, when the bitmap arrives.
     */
    private val firstArticleLoaderListener = object : ImageTarget {

        override fun onBitmapLoaded(bitmap: Bitmap) {
            firstArticle.image = BitmapDrawable(resources, bitmap)
        }

        override fun onPrepareLoad() {
            firstArticle.image = AppCompatResources.getDrawable(context, R.drawable.article_placeholder)
        }
    }

    /**
     * Same behaviour as the first target, but it writes to the second card.
     */
    private val secondArticleLoaderListener = object : ImageTarget {

        override fun onBitmapLoaded(bitmap: Bitmap) {
            secondArticle.image = BitmapDrawable(resources, bitmap)
        }

        override fun onPrepareLoad() {
            secondArticle.image = AppCompatResources.getDrawable(context, R.drawable.article_placeholder)
        }
    }

    /**
     * Null until setClickListener is called, so taps before that do nothing because of the safe
     * call.
     */
    private var clickListener: ((ArticleNumber) -> Unit)? = null

    /**
     * The inflate must run before the click listeners are attached, because the lazy card lookups
     * search this view's inflated children.
     */
    init {
        LayoutInflater.from(context).inflate(LayoutIds.articleLine, this)
        // The listener reads clickListener at tap time, so a later setClickListener takes effect
        // without attaching it again.
        firstArticle.setOnClickListener {
            clickListener?.invoke(ArticleNumber.FIRST)
        }
        secondArticle.setOnClickListener {
            clickListener?.invoke(ArticleNumber.SECOND)
        }
    }

    // Cancels pending image loads of both cards
    fun registerImageCallbacks() {
        val imageLoader = ImageLoader.getImageLoader(context)
        imageLoader.cancel(firstArticleLoaderListener)
        imageLoader.cancel(secondArticleLoaderListener)
    }

    /**
     * Fully rebinds the cards on each call. The bookmark and advert lambdas capture the article
     * objects of this call, so after a rebind they report the new articles.
     */
    fun setModel(
        model: PaperItem.ArticlesItem,
        updateWishlistItemListener: ArticleSelectListener,
        advertClickListener: ArticleListener
    ) {
        val article1 = model.articleLineItem.firstArticle
        with(firstArticle) {
            title = article1.title
            value = article1.price
            setEnabled(article1.isAvailable)
            isPercentVisible = article1.isDiscountEnabled
            isOfferVisible = article1.isOfferEnabled
            isCreditVisible = article1.isInstallmentEnabled
            isBookmarkEnabled = article1.isBookmarkEnabled
            bookmarkListener = {
                updateWishlistItemListener.onArticleSelected(article1)
            }
            advertisingListener = {
                advertClickListener.onArticleClick(article1)
            }
            advertisingText = context.getString(R.string.advert_badge_text)
            ImageLoader.getImageLoader(context).loadUrl(article1.imageUrl)
                .into(firstArticleLoaderListener)
        }
        val article2 = model.articleLineItem.secondArticle
        // With no second article the card is only set gone, not cleared, so its earlier title and
        // image stay on it while hidden.
        if (null != article2) {
            secondArticle.setVisibleOrGone(true)
            with(secondArticle) {
                title = article2.title
                value = article2.price
                setEnabled(article2.isAvailable)
                isPercentVisible = article2.isDiscountEnabled
                isOfferVisible = article2.isOfferEnabled
                isCreditVisible = article2.isInstallmentEnabled
                isBookmarkEnabled = article2.isBookmarkEnabled
                bookmarkListener = {
                    updateWishlistItemListener.onArticleSelected(article2)
                }
                advertisingListener = {
                    advertClickListener.onArticleClick(article2)
                }
                advertisingText = context.getString(R.string.advert_badge_text)
                ImageLoader.getImageLoader(context).loadUrl(article2.imageUrl)
                    .into(secondArticleLoaderListener)
            }
        } else {
            secondArticle.setVisibleOrGone(false)
        }
    }

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    fun setClickListener(listener: (ArticleNumber) -> Unit) {
        this.clickListener = listener
    }
}
