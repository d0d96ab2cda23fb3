package ru.evtatia.sdk.gui.widget.pager

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.color.MaterialColors
import com.google.android.material.R as MaterialR

/**
 * Row of dots, one per page of a pager, with the current page's dot filled in the selected
 * colour. Follows a [ViewPager] given to [setViewPager], a [ViewPager2] given to [attachToPager]
 * or a paging [RecyclerView] given to [setupWithRecyclerView], including changes of the adapter's
 * page count.
 */
open class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val radius = dp(DOT_RADIUS_DP)
    private val gap = dp(DOT_GAP_DP)

    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = selectedColor() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = MaterialColors.compositeARGBWithAlpha(selectedPaint.color, UNSELECTED_ALPHA)
    }

    private var pageCount = 0
    private var currentPage = 0

    private var viewPager: ViewPager? = null
    private var viewPager2: ViewPager2? = null
    private var recyclerView: RecyclerView? = null

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = select(position)
    }

    private val adapterChangeListener = ViewPager.OnAdapterChangeListener { pager, _, _ -> syncWith(pager) }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = select(position)
    }

    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = syncWithAttachedView()

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = syncWithAttachedView()

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = syncWithAttachedView()
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = syncWithAttachedView()
    }

    private var observedAdapter: RecyclerView.Adapter<*>? = null

    /**
     * Follows [pager] from now on, instead of any pager set before.
     */
    fun setViewPager(pager: ViewPager) {
        detach()
        viewPager = pager
        pager.addOnPageChangeListener(pageChangeListener)
        pager.addOnAdapterChangeListener(adapterChangeListener)
        syncWith(pager)
    }

    /**
     * Follows [pager] from now on, instead of any pager set before. Call it again after giving the
     * pager another adapter.
     */
    fun attachToPager(pager: ViewPager2) {
        detach()
        viewPager2 = pager
        pager.registerOnPageChangeCallback(pageChangeCallback)
        observedAdapter = pager.adapter?.also { it.registerAdapterDataObserver(adapterObserver) }
        syncWithAttachedView()
    }

    /**
     * Follows [list] from now on, instead of any pager set before; its current page is the item
     * under the list's centre, as in a list that snaps one page at a time. Call it again after
     * giving the list another adapter.
     */
    fun setupWithRecyclerView(list: RecyclerView) {
        detach()
        recyclerView = list
        list.addOnScrollListener(scrollListener)
        observedAdapter = list.adapter?.also { it.registerAdapterDataObserver(adapterObserver) }
        syncWithAttachedView()
    }

    private fun detach() {
        viewPager?.removeOnPageChangeListener(pageChangeListener)
        viewPager?.removeOnAdapterChangeListener(adapterChangeListener)
        viewPager = null
        viewPager2?.unregisterOnPageChangeCallback(pageChangeCallback)
        observedAdapter?.unregisterAdapterDataObserver(adapterObserver)
        observedAdapter = null
        viewPager2 = null
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
    }

    private fun syncWith(pager: ViewPager) {
        update(pager.adapter?.count ?: 0, pager.currentItem)
    }

    private fun syncWithAttachedView() {
        viewPager2?.let { pager -> update(pager.adapter?.itemCount ?: 0, pager.currentItem) }
        // Between two items (or before the first layout) no item is under the centre: the page stays.
        recyclerView?.let { list -> update(list.adapter?.itemCount ?: 0, centrePosition(list) ?: currentPage) }
    }

    private fun centrePosition(list: RecyclerView): Int? =
        list.findChildViewUnder(list.width / 2f, list.height / 2f)
            ?.let { list.getChildAdapterPosition(it) }
            ?.takeIf { it != RecyclerView.NO_POSITION }

    private fun update(count: Int, current: Int) {
        val countChanged = count != pageCount
        pageCount = count
        currentPage = current
        if (countChanged) requestLayout()
        invalidate()
    }

    private fun select(position: Int) {
        currentPage = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val contentWidth = if (pageCount == 0) 0f else pageCount * 2 * radius + (pageCount - 1) * gap
        val width = (contentWidth + paddingLeft + paddingRight).toInt()
        val height = (2 * radius + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageCount == 0) return
        val contentWidth = pageCount * 2 * radius + (pageCount - 1) * gap
        // Centred in the space between the paddings.
        var cx = paddingLeft + (width - paddingLeft - paddingRight - contentWidth) / 2 + radius
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (page in 0 until pageCount) {
            canvas.drawCircle(cx, cy, radius, if (page == currentPage) selectedPaint else paint)
            cx += 2 * radius + gap
        }
    }

    /**
     * Colour of the current page's dot; the other dots use it faded.
     */
    protected open fun selectedColor(): Int = MaterialColors.getColor(this, MaterialR.attr.colorPrimary)

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private companion object {
        const val DOT_RADIUS_DP = 3f
        const val DOT_GAP_DP = 6f
        const val UNSELECTED_ALPHA = 77
    }
}
