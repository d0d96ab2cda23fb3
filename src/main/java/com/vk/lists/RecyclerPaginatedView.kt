package com.vk.lists

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * An [AbstractPaginatedView] over a [RecyclerView]. Besides the list it takes one item decoration
 * ([setItemDecoration]) and one [PaginatedViewDrawer] ([setDecoration]) that paints over the whole
 * view after its children.
 */
open class RecyclerPaginatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractPaginatedView(context, attrs, defStyleAttr) {

    /**
     * Paints over a [RecyclerPaginatedView] after its children are drawn.
     */
    interface PaginatedViewDrawer {
        fun draw(canvas: Canvas, parent: RecyclerPaginatedView)
    }

    val recyclerView: RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
    }

    override val listView: View
        get() = recyclerView

    private var itemDecoration: RecyclerView.ItemDecoration? = null
    private var drawer: PaginatedViewDrawer? = null

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addStateViews()
    }

    override fun applyLayoutType(layoutType: LayoutType) {
        when (layoutType) {
            LayoutType.LINEAR -> recyclerView.layoutManager = LinearLayoutManager(context)
        }
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        super.setAdapter(adapter)
        recyclerView.adapter = adapter
    }

    /**
     * Replaces the item decoration set earlier through this call with [decoration].
     */
    fun setItemDecoration(decoration: RecyclerView.ItemDecoration) {
        itemDecoration?.let { recyclerView.removeItemDecoration(it) }
        itemDecoration = decoration
        recyclerView.addItemDecoration(decoration)
    }

    /**
     * Replaces the drawer that paints over this view.
     */
    fun setDecoration(drawer: PaginatedViewDrawer?) {
        this.drawer = drawer
        invalidate()
    }

    override fun addPagingScrollCallback(callback: PagingScrollCallback) {
        recyclerView.addOnScrollListener(PagingOnScrollListenerWrapper(callback))
    }

    override fun removePagingScrollCallback(callback: PagingScrollCallback) {
        // Wrappers around the same callback are equal, so a new one removes the one added.
        recyclerView.removeOnScrollListener(PagingOnScrollListenerWrapper(callback))
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        drawer?.draw(canvas, this)
    }
}
