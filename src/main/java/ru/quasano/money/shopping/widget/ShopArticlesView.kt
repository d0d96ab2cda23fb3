/*
 * Shows a shop's articles as a two-column grid and swaps among four child views (error, empty,
 * article list, placeholder list) according to the ContentState passed to render. The init block
 * inflates the layout and then wires both RecyclerViews. The content grid's adapter forwards
 * clicks to the listener fields, and its scroll listener asks for the next page. The hasNextPage
 * flag is written by showArticles and read by that scroll listener. The setters can be called at
 * any time, because callbacks read the listener fields only when an event happens.
 */
package ru.quasano.money.shopping.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import decorations.GridSpacingItemDecoration

import articles.OnAdvertArticleClick
import articles.OnArticleSelect
import articles.OnArticleWishListNotify

import ru.quasano.money.shopping.category.presentation.adapter.ShopArticleAdapter
import ru.quasano.money.shopping.presentation.ShopArticleItemType
import ru.evtatia.sdk.gui.gui.DimenRes2
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView

import shopping.R

import content.state.ContentState
import content.state.ListItem

/**
 * Widget for showing list of articles of a shop
 */
internal class ShopArticlesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var articleAdapter: ShopArticleAdapter
    private lateinit var articleLoadingAdapter: ShopArticleAdapter
    private lateinit var articleLayoutManager: GridLayoutManager
    /**
     * These default to no-ops, so events that arrive before a setter is called do nothing; the
     * adapter callbacks read the fields at event time, so a later setter takes effect without
     * rebuilding the adapter.
     */
    private var articleClickListener: (ListItem) -> Unit = {}
    private var nextPageListener: () -> Unit = {}
    private var wishListFlagClickListener: (String?, String?) -> Unit = { _, _ -> }
    private var advertClickListener: (String?, String?) -> Unit = { _, _ -> }
    /**
     * Starts true and is replaced on every Content render; it gates only the bottom-of-list page
     * request.
     */
    private var hasNextPage = true

    /**
     * Each getter calls findViewById on every access, so these are usable only after the layout is
     * inflated in init.
     */
    private val articleLoadingView: RecyclerView
        get() = findViewById(R.id.progress_state)
    private val contentContainerRecyclerView: RecyclerView
        get() = findViewById(R.id.content_state)
    private val emptyContainerView: EmptyStateLargeView
        get() = findViewById(R.id.empty_state)
    private val errorContainerView: EmptyStateLargeView
        get() = findViewById(R.id.error_state)

    init {
        // Must run before setUpRecyclerViews, which reaches the child views through the getters
        // above.
        inflate(context, R.layout.view_shop_articles, this)
        setUpRecyclerViews()
    }

    private fun setUpRecyclerViews() {
        val displayMetrics = DisplayMetrics()
        (context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val dividerDecorator =
            GridSpacingItemDecoration(SPAN_COUNT, resources.getDimensionPixelSize(DimenRes2.L))
        articleAdapter = ShopArticleAdapter(object : OnArticleSelect {
            override fun onSelect(item: ListItem) {
                articleClickListener(item)
            }
        }, object : OnArticleWishListNotify {
            override fun onWishListFlagClick(articleId: String?, wishlistItemId: String?) {
                wishListFlagClickListener(articleId, wishlistItemId)
            }
        }, object : OnAdvertArticleClick {
            override fun onAdvertClick(articleId: String?, shopId: String?) {
                advertClickListener(articleId, shopId)
            }
        })
        articleLayoutManager = GridLayoutManager(context, SPAN_COUNT, RecyclerView.VERTICAL, false)
        // Treats the view type as an index into ShopArticleItemType; progress and date rows return
        // SPAN_COUNT (2) and fill a whole row, while every other type takes one column.
        articleLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = articleAdapter.getItemViewType(position)
                val itemType = ShopArticleItemType.values()[viewType]
                return when (itemType) {
                    ShopArticleItemType.ITEM_PROGRESS, ShopArticleItemType.ITEM_ARTICLE_DATE -> SPAN_COUNT
                    else -> SPAN_SIZE_DEFAULT
                }
            }
        }
        val nextPageListenerEnabler = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list is at its bottom; the request
                // fires each time scrolling settles there while more pages exist, so it can fire
                // again before new data arrives.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && hasNextPage) {
                    nextPageListener()
                }
            }
        }
        contentContainerRecyclerView.apply {
            layoutManager = articleLayoutManager
            adapter = articleAdapter
            addItemDecoration(dividerDecorator)
            itemAnimator = null
            addOnScrollListener(nextPageListenerEnabler)
        }

        // Built without callbacks; its grid has no span lookup, so each placeholder occupies one
        // column.
        articleLoadingAdapter = ShopArticleAdapter()
        articleLoadingView.apply {
            layoutManager = GridLayoutManager(context, SPAN_COUNT, RecyclerView.VERTICAL, false)
            adapter = articleLoadingAdapter
            addItemDecoration(dividerDecorator)
        }
    }

    private fun createLoadingItems(isBookmarkVisible: Boolean): MutableList<ListItem> {
        val items = mutableListOf<ListItem>()
        (1..PROGRESS_REPEAT_TIME).forEach { items.add(ListItem.LoadingItem(isBookmarkVisible)) }
        return items
    }


    private fun showArticles(items: List<ListItem>, hasNextPage: Boolean, isScrollToTop: Boolean) {
        this.hasNextPage = hasNextPage
        // An empty result shows the empty state no matter what hasNextPage is, and the content
        // adapter keeps its previous list.
        if (items.isEmpty()) {
            showEmptyState()
        } else {
            val articleList =
                if (hasNextPage) items.toMutableList().apply { add(ListItem.Spacer) } else items
            articleAdapter.submitList(articleList)
            if (isScrollToTop) {
                contentContainerRecyclerView.smoothScrollToPosition(0)
            }
            showContentState()
        }
    }

    /**
     * Each show function hides the other three views, so only one state view is visible at a time.
     */
    private fun showContentState() {
        errorContainerView.hide()
        emptyContainerView.hide()
        contentContainerRecyclerView.show()
        articleLoadingView.hide()
    }

    private fun showEmptyState() {
        errorContainerView.hide()
        emptyContainerView.show()
        contentContainerRecyclerView.hide()
        articleLoadingView.hide()
    }

    private fun showErrorWithAction(message: String, action: () -> Unit) {
        errorContainerView.apply {
            // The subtitle and retry action are set before the error view is shown.
            setSubtitle(message)
            setActionListener(action)
        }
        showErrorState()
    }

    private fun showErrorState() {
        errorContainerView.show()
        emptyContainerView.hide()
        contentContainerRecyclerView.hide()
        articleLoadingView.hide()
    }

    private fun showLoadingWithPlaceholders(isBookmarkVisible: Boolean) {
        articleLoadingAdapter.submitList(createLoadingItems(isBookmarkVisible))
        showLoadingState()
        // The content list is emptied while it is hidden behind the placeholders.
        articleAdapter.submitList(emptyList())
    }


    private fun showLoadingState() {
        errorContainerView.hide()
        emptyContainerView.hide()
        contentContainerRecyclerView.hide()
        articleLoadingView.show()
    }

    /**
     * For Content, sortingChanged is passed as the scroll-to-top flag, so the list returns to the
     * top only after a sort change.
     */
    fun render(model: ContentState) {
        when (model) {
            is ContentState.Content -> showArticles(
                model.articles,
                model.hasNexPage,
                model.sortingChanged
            )
            is ContentState.Progress -> showLoadingWithPlaceholders(model.isBookmarkVisible)
            is ContentState.Error -> showErrorWithAction(model.message, model.action)
        }
    }

    /**
     * Receives the article and shop ids reported by the adapter's advert callback.
     */
    fun setAdvertClickListener(listener: (articleId: String?, shopId: String?) -> Unit) {
        advertClickListener = listener
    }

    fun setArticleClickListener(listener: (item: ListItem) -> Unit) {
        articleClickListener = listener
    }

    fun setNextPageArticleListener(listener: () -> Unit) {
        nextPageListener = listener
    }

    fun setWishListFlagClickListener(listener: (String?, String?) -> Unit) {
        wishListFlagClickListener = listener
    }

    companion object {
        /**
         * Number of placeholder cells shown while loading.
         */
        private const val PROGRESS_REPEAT_TIME = 7
        /**
         * Column count shared by both grids, the spacing decoration and full-width rows.
         */
        private const val SPAN_COUNT = 2
        private const val SPAN_SIZE_DEFAULT = 1
    }
}
