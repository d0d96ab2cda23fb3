package ru.quasano.money.milanor.paper.presentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import app.theme.ids.DrawableIds
import ids.LayoutIds
import ids.StringIds
import ids.ViewIds
import paper.article.ArticleListener
import paper.article.ArticleSelectListener
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.images.loader.ImageLoader.ImageTarget
import ru.quasano.money.milanor.paper.presentation.adapter.ArticleNumber
import ru.quasano.money.milanor.paper.presentation.adapter.PaperItem
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.widgetV2.shopping.card.ShoppingCardMedium

/**
 * A row of up to two article cards. The second card is filled only when the model has a second
 * article.
 */
class ArticleLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the lookup runs after the layout is inflated in init.
     */
    private val firstArticle by lazy {
        findViewById<ShoppingCardMedium>(ViewIds.firstArticle)
    }

    private val secondArticle by lazy {
        findViewById<ShoppingCardMedium>(ViewIds.secondArticle)
    }

    /**
     * A single instance is kept so that into() and cancel() receive the same target object.
     */
    private val firstArticleLoaderListener = object : ImageTarget {

        override fun onBitmapLoaded(bitmap: Bitmap) {
            firstArticle.setImage(BitmapDrawable(resources, bitmap))
        }

        // Shows the placeholder while loading, so a reused card does not keep the previous
        // article's bitmap.
        override fun onPrepareLoad() {
            firstArticle.setImage(
                AppCompatResources.getDrawable(context, DrawableIds.articlePlaceholder)
            )
        }
    }

    private val secondArticleLoaderListener = object : ImageTarget {

        override fun onBitmapLoaded(bitmap: Bitmap) {
            secondArticle.setImage(BitmapDrawable(resources, bitmap))
        }

        override fun onPrepareLoad() {
            secondArticle.setImage(
                AppCompatResources.getDrawable(context, DrawableIds.articlePlaceholder)
            )
        }
    }

    /**
     * Stays null until setClickListener is called. Card clicks before that are ignored.
     */
    private var clickListener: ((ArticleNumber) -> Unit)? = null

    init {
        // Inflates with this view as root, so the card ids resolve here. It must run before the
        // lazy card lookups below.
        LayoutInflater.from(context).inflate(LayoutIds.articleLine, this)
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

    fun setModel(
        model: PaperItem.ArticlesItem,
        updateWishlistItemListener: ArticleSelectListener,
        advertClickListener: ArticleListener
    ) {
        // The first article is always present and fills the first card on every call.
        val article1 = model.articleLineItem.firstArticle
        with(firstArticle) {
            setTitle(article1.title)
            setValue(article1.price)
            setEnabled(article1.isAvailable)
            setPercentVisible(article1.isDiscountEnabled)
            setOfferVisible(article1.isOfferEnabled)
            setCreditVisible(article1.isInstallmentEnabled)
            setBookmarkEnabled(article1.isBookmarkEnabled)
            setBookmarkListener {
                updateWishlistItemListener.onArticleSelected(article1)
            }
            setAdvertisingListener {
                advertClickListener.onArticleClick(article1)
            }
            // The advertising label text is the same for every card.
            setAdvertisingText(context.getString(StringIds.advertising))
            ImageLoader.getImageLoader(context).loadUrl(article1.imageUrl)
                .into(firstArticleLoaderListener)
        }
        val article2 = model.articleLineItem.secondArticle
        // Only a present second article makes the second card visible and fills it.
        if (null != article2) {
            secondArticle.setVisibleOrGone(true)
            with(secondArticle) {
                setTitle(article2.title)
                setValue(article2.price)
                setEnabled(article2.isAvailable)
                setPercentVisible(article2.isDiscountEnabled)
                setOfferVisible(article2.isOfferEnabled)
                setCreditVisible(article2.isInstallmentEnabled)
                setBookmarkEnabled(article2.isBookmarkEnabled)
                setBookmarkListener {
                    updateWishlistItemListener.onArticleSelected(article2)
                }
                setAdvertisingListener {
                    advertClickListener.onArticleClick(article2)
                }
                setAdvertisingText(context.getString(StringIds.advertising))
                ImageLoader.getImageLoader(context).loadUrl(article2.imageUrl)
                    .into(secondArticleLoaderListener)
            }
        }
    }

    fun setClickListener(listener: (ArticleNumber) -> Unit) {
        this.clickListener = listener
    }
}
