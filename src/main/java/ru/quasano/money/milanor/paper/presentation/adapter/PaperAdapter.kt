/*
 * Renders paper items in a RecyclerView list. Each PaperItem subclass maps to a PaperViewItemType,
 * and that enum's ordinal is used as the view type. onCreateViewHolder turns the ordinal back into
 * the enum and builds a view in code, with spacing read from dimension resources. onBindViewHolder
 * then casts the holder to match the item's class. The three listeners go to the button and
 * article holders, and article holders are released when they are recycled.
 */
package ru.quasano.money.milanor.paper.presentation.adapter

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import paper.article.ArticleListener
import paper.article.ArticleSelectListener
import paper.article.PushItemListener
import ru.quasano.money.milanor.paper.presentation.ArticleLineView
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.utils.extensions.dimenPixelSize
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextTitle2View
import ru.evtatia.sdk.gui.widgetV2.list.ItemListTextView
import ru.evtatia.sdk.gui.widgetV2.tip.TipView

internal class PaperAdapter(
    private val onItemClick: PushItemListener,
    private val updateWishlistItemListener: ArticleSelectListener,
    private val advertClickListener: ArticleListener
) : ListAdapter<PaperItem, RecyclerView.ViewHolder>(PaperItemCallbacks.itemCallback) {

    /**
     * IDs follow the adapter position, so an item that moves to another position gets a different
     * ID.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Because the `when` covers a sealed class, adding a new PaperItem subclass will not compile
     * until it is mapped here and in onBindViewHolder.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is PaperItem.HeaderItem -> PaperViewItemType.ITEM_HEADER
        is PaperItem.TextItem -> PaperViewItemType.ITEM_TEXT
        is PaperItem.InformerItem -> PaperViewItemType.ITEM_INFORMER
        is PaperItem.ButtonItem -> PaperViewItemType.ITEM_BUTTON
        is PaperItem.ItemList -> PaperViewItemType.ITEM_LIST
        is PaperItem.ImageItem -> PaperViewItemType.ITEM_IMAGE
        is PaperItem.ArticlesItem -> PaperViewItemType.ITEM_ARTICLES
        is PaperItem.ImagePageItem -> PaperViewItemType.ITEM_IMAGE_PAGE
    }.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType and onCreateViewHolder having paired this item class
        // with this holder type. A mismatch between them throws ClassCastException.
        when (val item = getItem(position)) {
            is PaperItem.HeaderItem -> (holder as TitleHolder).bind(item)
            is PaperItem.TextItem -> (holder as TextItemViewHolder).bind(item)
            is PaperItem.InformerItem -> (holder as TipHolder).bind(item)
            is PaperItem.ButtonItem -> (holder as PrimaryButtonHolder).bind(item)
            is PaperItem.ItemList -> (holder as ItemListHolder).bind(item)
            is PaperItem.ImageItem -> (holder as PlaceholderImageHolder).bind(item)
            is PaperItem.ArticlesItem -> (holder as ArticleHolder).bind(item)
            is PaperItem.ImagePageItem -> (holder as ImageHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val currentContext = parent.context
        // Roles of the three sizes: dimenL is vertical spacing, dimenK is horizontal spacing used
        // on the left and right, and dimenM is section spacing.
        val dimenL = parent.dimenPixelSize(DimenRes2.verticalSpacing)
        val dimenK = parent.dimenPixelSize(DimenRes2.horizontalSpacing)
        val dimenM = parent.dimenPixelSize(DimenRes2.sectionSpacing)

        // Reading values() by index reverses the ordinal from getItemViewType, so reordering the
        // enum keeps the two in step.
        return when (PaperViewItemType.values()[viewType]) {
            PaperViewItemType.ITEM_HEADER -> TextTitle2View(currentContext).apply {
                // Headers get section spacing above them and none below, so they sit close to the
                // content they introduce.
                setPadding(dimenK, dimenM, dimenK, 0)
            }.let { TitleHolder(it) }

            PaperViewItemType.ITEM_TEXT -> TextBodyView(currentContext).apply {
                setPadding(dimenK, dimenL, dimenK, dimenL)
            }.let { TextItemViewHolder(it) }

            PaperViewItemType.ITEM_INFORMER -> TipView(currentContext).apply {
                // The tip and the button use margins instead of padding, which puts the space
                // outside the view's own background.
                val lp = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                lp.setMargins(dimenK, dimenM, dimenK, dimenM)
                layoutParams = lp
            }.let { TipHolder(it) }

            PaperViewItemType.ITEM_BUTTON -> PrimaryButtonView(currentContext).apply {
                val lp = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                lp.setMargins(dimenK, dimenM, dimenK, dimenM)
                layoutParams = lp
            }.let { PrimaryButtonHolder(it, onItemClick) }

            // List rows get no padding or layout params here and rely on the view's own defaults.
            PaperViewItemType.ITEM_LIST -> ItemListTextView(currentContext)
                .let { ItemListHolder(it) }

            PaperViewItemType.ITEM_IMAGE -> ImageView(currentContext).apply {
                // A full-width view with WRAP_CONTENT height and adjustViewBounds lets the height
                // follow the image's aspect ratio.
                layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                setPadding(0, dimenL, 0, 0)
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_CENTER
            }.let { PlaceholderImageHolder(it) }

            PaperViewItemType.ITEM_IMAGE_PAGE -> ImageView(currentContext).apply {
                layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                // The page image is spaced below it, while content images are spaced above them.
                setPadding(0, 0, 0, dimenL)
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_CENTER
            }.let { ImageHolder(it) }

            PaperViewItemType.ITEM_ARTICLES -> ArticleLineView(currentContext).apply {
                val lp = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                lp.setMargins(dimenK, dimenL, dimenK, dimenL)
                layoutParams = lp
            }.let { ArticleHolder(it, onItemClick, updateWishlistItemListener, advertClickListener) }
        }
    }

    /**
     * Only ArticleHolder needs cleanup on recycle. Other holders fall through the safe cast.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? ArticleHolder)?.recycle()
    }
}
