package com.vk.core.extensions

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.Px
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.vk.core.util.DelayGate
import java.lang.reflect.Field

/**
 * Cached reflective handle to ViewPager.LayoutParams.position, looked up once by
 * findCurrentPageView and reused for every pager.
 */
private var positionField: Field? = null
/**
 * One gate shared by every locked listener in the process, so a click on any view blocks clicks on
 * all others until the lock time passes.
 */
val clickLock by lazy { DelayGate(400) }

//region Margins
inline val View.bottomMargin: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

inline val View.topMargin: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

inline fun View.setMarginStart(start: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // Reassigning layoutParams requests a new layout, so it is skipped when the value is
        // unchanged; views without margin params are left alone.
        if (it.marginStart != start) {
            it.marginStart = start
            layoutParams = it
        }
    }
}

inline fun View.setMarginEnd(end: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        if (it.marginEnd != end) {
            it.marginEnd = end
            layoutParams = it
        }
    }
}

inline fun View.setTopMargin(@Px top: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        if (it.topMargin != top) {
            it.topMargin = top
            layoutParams = it
        }
    }
}

inline fun View.setMargins(@Px start: Int, @Px top: Int, @Px end: Int, @Px bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // All four sides are written together, but only if at least one differs, so an unchanged
        // call triggers no relayout.
        if (it.marginStart != start || it.topMargin != top || it.marginEnd != end || it.bottomMargin != bottom) {
            it.marginStart = start
            it.topMargin = top
            it.marginEnd = end
            it.bottomMargin = bottom
            layoutParams = it
        }
    }
}

/**
 * Set height
 *
 * @param height new height value
 */
inline fun View.setHeight(@Px height: Int) {
    // layoutParams is assumed non-null here; a view with no params yet fails on the write below.
    val params = layoutParams
    params.let {
        it.height = height
        layoutParams = it
    }
}

/**
 * Set width
 *
 * @param width new width value
 */

inline fun View.setWidth(@Px width: Int) {
    val params = layoutParams
    params.let {
        it.width = width
        layoutParams = it
    }
}
//endregion

/**
 * Set click listener using delay and listener
 *
 * @param lockTime time in ms between each click event
 * @param listener listener of click event
 */
fun View.setClickListenerWithLock(lockTime: Long, listener: View.OnClickListener?) {
    // Null clears the listener instead of wrapping it, so the view stops being clickable through
    // this path.
    if (listener == null) {
        setOnClickListener(null)
    } else {
        setOnClickListener(withClickLock(listener, lockTime))
    }
}

/**
 * Set click listener using delay and lambda
 *
 * @param lockTime time in ms between each click event
 * @param listener listener of click event
 */
fun View.setClickListenerWithLock(lockTime: Long, listener: ((View) -> Unit)?) {
    if (listener == null) {
        setOnClickListener(null)
    } else {
        setOnClickListener(withClickLock(listener, lockTime))
    }
}

/**
 * Set click listener
 *
 * @param listener listener of click event
 */
inline fun View.setClickListener(listener: View.OnClickListener?) {
    // Uses the same 400 ms lock and the shared gate as withClickLock.
    setClickListenerWithLock(400, listener)
}

/**
 * Set click lambda
 *
 * @param listener listener of click event
 */
inline fun View.setClickListener(noinline listener: ((View) -> Unit)?) {
    setClickListenerWithLock(400, listener)
}

/**
 * Set only bottom padding. Other padding stays the same
 *
 * @param padding new bottom padding
 */
inline fun View.setPaddingBottom(padding: Int) {
    // Returning early avoids a relayout when the bottom padding already matches.
    if (padding == paddingBottom) return
    val paddingLeft = paddingLeft
    val paddingTop = paddingTop
    val paddingRight = paddingRight
    setPadding(paddingLeft, paddingTop, paddingRight, padding)
}

/**
 * Set all padding to all sides
 *
 * @param padding new left, right, top and bottom padding
 */
inline fun View.setPaddingAll(padding: Int) {
    setPadding(padding, padding, padding, padding)
}

/**
 * Set only top padding. Other padding stays the same
 *
 * @param padding new top padding
 */
inline fun View.setPaddingTop(padding: Int) {
    if (padding == paddingTop) return
    val paddingLeft = paddingLeft
    val paddingBottom = paddingBottom
    val paddingRight = paddingRight
    setPadding(paddingLeft, padding, paddingRight, paddingBottom)
}

/**
 * Set view to visible
 */
inline fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Returns true if view is not null and visible
 */
fun View?.isVisible(): Boolean = this?.visibility == View.VISIBLE

/**
 * Returns true if view is null or not visible
 */
fun View?.isNotVisible(): Boolean = this?.visibility != View.VISIBLE

/**
 * Returns true if view is not null and gone
 */
inline fun View?.isGone(): Boolean = this?.visibility == View.GONE

/**
 * Run callback once on the next global layout
 *
 * @param callback function to run after layout
 */
inline fun View.runOnGlobalLayoutOnce(crossinline callback: () -> Unit) {
    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        @Suppress("DEPRECATION")
        override fun onGlobalLayout() {
            val observer = viewTreeObserver
            // Removed before the callback runs, so a layout triggered by the callback cannot run
            // it again.
            observer.removeOnGlobalLayoutListener(this)
            callback.invoke()
        }
    }
    val observer = viewTreeObserver
    observer.addOnGlobalLayoutListener(listener)
}

/**
 * Run function once before the next draw
 *
 * @param r function to run before drawing
 * @return registered pre draw listener
 */
inline fun View.runOnPreDraw(crossinline r: () -> Unit): Any {
    val listener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Returning true lets this frame draw; the listener is removed first so it fires only
            // once.
            viewTreeObserver.removeOnPreDrawListener(this)
            r.invoke()
            return true
        }
    }
    viewTreeObserver.addOnPreDrawListener(listener)
    // Returned so the caller can remove the listener before it fires.
    return listener
}

/**
 * Run callback with delay after every layout change of view
 */
inline fun View.runAfterLayoutDelayed(delayMillis: Long = 0L, crossinline callback: () -> Unit) {
    // The listener is never removed, so the callback is posted after every layout pass for the
    // life of the view.
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            postDelayed({ callback.invoke() }, delayMillis)
        }
    })
}

/**
 * Sets view visible if parameter true or invisible
 *
 * @param isVisible Boolean, visibility state of view
 */
inline infix fun View.setVisibleOrInvisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

/**
 * Sets view visible if parameter true or gone
 *
 * @param isVisible Boolean, visibility state of view
 */
inline infix fun View.setVisibleOrGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Set view to gone
 */
inline fun View.hide() {
    visibility = View.GONE
}

/**
 * Set view to invisible
 */
inline fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Returns rect of view on screen
 */
inline val View.screenRect: Rect
    get() {
        // Uses measured size, not laid-out size, so the rect is empty or stale before the first
        // measure.
        val loc = IntArray(2)
        getLocationOnScreen(loc)
        return Rect(loc[0], loc[1],
                loc[0] + measuredWidth, loc[1] + measuredHeight)
    }

inline fun View.hasScrollableChild(): Boolean {
    return findScrollableView() != null
}

fun View.findScrollableView(): View? {
    // A pager is searched through its current page first, then through all its children
    if (this is ViewPager) {
        // If the current page holds no scrollable view, the search falls through to scan all pager
        // children below, which may include other pages.
        val pageScrollable = findCurrentPageView(this)?.findScrollableView()
        if (pageScrollable != null) return pageScrollable
    }
    return when {
        // RecyclerView and NestedScrollView are returned as soon as they are met, so their own
        // children are never searched.
        this is RecyclerView -> this
        this is NestedScrollView -> this
        this is ViewGroup -> {
            var result: View? = null
            // Depth-first in child order; the first match wins.
            for (i in 0..childCount - 1) {
                val v = getChildAt(i).findScrollableView()
                if (v != null) {
                    result = v
                    break
                }
            }
            result
        }
        else -> null
    }
}

private fun findCurrentPageView(viewPager: ViewPager): View? {
    val adapter = viewPager.adapter ?: return null
    // With no pages or no attached children there is no current page view to find.
    if (adapter.count == 0 || viewPager.childCount == 0) {
        return null
    }
    // The page position of a child is only kept in a private field of ViewPager.LayoutParams
    if (positionField == null) {
        try {
            // A missing field throws instead of returning null, so callers crash rather than
            // silently finding nothing.
            positionField = ViewPager.LayoutParams::class.java.getDeclaredField("position")
            positionField!!.isAccessible = true
        } catch (e: Exception) {
            throw RuntimeException("position field not found")
        }
    }

    val currentItem = viewPager.currentItem
    val viewCount = viewPager.childCount
    for (i in 0..viewCount - 1) {
        val view = viewPager.getChildAt(i)
        val params = view.layoutParams as ViewPager.LayoutParams
        // Decor views are not pages and are skipped.
        if (!params.isDecor) {
            try {
                if (positionField!!.getInt(params) == currentItem) {
                    return view
                }
            } catch (e: Exception) {
                // A failed read is treated as no current page.
                return null
            }
        }
    }

    return null
}

inline fun View.setBottomMargin(margin: Int) {
    // Views without params yet are left unchanged.
    val params: ViewGroup.LayoutParams = layoutParams ?: return
    val isLinearMarginLp = params is ViewGroup.MarginLayoutParams
    // FrameLayout.LayoutParams is itself a MarginLayoutParams, so the first branch already covers
    // it.
    val isFrameMarginLp = params is FrameLayout.LayoutParams
    val bottomMargin = if (isLinearMarginLp) {
        (params as ViewGroup.MarginLayoutParams).bottomMargin
    } else if (isFrameMarginLp) {
        (params as FrameLayout.LayoutParams).bottomMargin
    } else {
        return
    }
    if (bottomMargin != margin) {
        if (isLinearMarginLp) {
            (params as ViewGroup.MarginLayoutParams).bottomMargin = margin
        } else if (isFrameMarginLp) {
            (params as FrameLayout.LayoutParams).bottomMargin = margin
        } else {
            return
        }
        // Written back only when the margin changed, to avoid a needless relayout.
        layoutParams = params
    }
}

fun View?.getMarginStart() = (this?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0

fun View?.getMarginEnd() = (this?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0

/**
 * Add click locking for provided click listener with default lock time
 *
 * @param listener listener of click event
 * @return new click listener that forward click events, but only once per 400 ms
 */
fun withClickLock(listener: View.OnClickListener): View.OnClickListener {
    return withClickLock(listener, 400)
}

/**
 * Add click locking for provided click listener
 *
 * @param listener listener of click event
 * @param lockTime time in ms between each event
 * @return new click listener that forward click events, but only once per [lockTime]
 */
fun withClickLock(listener: View.OnClickListener, lockTime: Long): View.OnClickListener {
    return View.OnClickListener { v ->
        if (!clickLock.tryAcquireWithDelay(lockTime)) {
            listener.onClick(v)
        }
    }
}

/**
 * Add click locking for provided click lambda
 *
 * @param listener listener of click event
 * @param lockTime time in ms between each event
 * @return new click listener that forward click events, but only once per [lockTime]
 */
fun withClickLock(listener: (View) -> Unit, lockTime: Long): View.OnClickListener {
    return View.OnClickListener { v ->
        if (!clickLock.tryAcquireWithDelay(lockTime)) {
            listener(v)
        }
    }
}

inline fun runWithClickLock(listener: () -> Unit) {
    // The lock is taken after the listener runs, so a listener that throws leaves the lock free.
    if (isClickLocked()) return
    listener()
    acquireClickLock()
}

fun isClickLocked(): Boolean {
    return clickLock.isPending
}

inline fun acquireClickLock(): Boolean {
    return clickLock.tryAcquire()
}
