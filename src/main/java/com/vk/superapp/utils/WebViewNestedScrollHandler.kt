/*
 * Filters a WebView's touch stream so that vertical drags are first offered to a nested-scrolling
 * parent. Everything else goes to the default handler. onTouch keeps per-gesture state that
 * ACTION_DOWN resets and computes deltas from the previous event. It shifts each event's y by
 * totalOffset, the summed window movement the parent caused, so coordinates stay consistent while
 * the view moves. A gesture whose first real move is more horizontal than vertical is handed
 * entirely to the default handler.
 */
package com.vk.superapp.utils

import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.ViewCompat
import kotlin.math.abs

internal class WebViewNestedScrollHandler(
    private val webView: WebView,
    private val delegate: NestedScrollingChild
) : TouchEventHandler, NestedScrollingChild {

    private var scrolling = false

    /**
     * The sum of window offsets reported during this gesture. It is added to the y of every later
     * event.
     */
    private var totalOffset = 0

    /**
     * Not reset on ACTION_DOWN, so it can carry over from an earlier gesture.
     */
    private var scrollConsumed = false

    private var lastX = 0

    /**
     * The previous event's y, adjusted whenever this view moves in the window so the next dY
     * leaves out that movement.
     */
    private var lastY = 0

    private var downY = 0

    private val consumedOffset = IntArray(2) { 0 }

    private val nestedOffset = IntArray(2) { 0 }

    private var passThrough = false

    private var directionLocked = false

    private var firstMove = false

    override fun onTouch(event: MotionEvent, defaultHandler: (MotionEvent) -> Boolean): Boolean = with(event) {
        val action = actionMasked
        val currentY = y.toInt()
        val currentX = x.toInt()
        val dX = lastX - currentX
        var dY = lastY - currentY
        lastX = currentX
        lastY = currentY

        var handled: Boolean

        if (action == MotionEvent.ACTION_DOWN) {
            totalOffset = 0
            downY = currentY
            scrolling = false
            passThrough = false
            directionLocked = false
            firstMove = true
        }
        // Once a gesture is recognized as horizontal, the rest of it goes to the default handler
        if (passThrough) {
            return defaultHandler(event)
        }

        if (action == MotionEvent.ACTION_MOVE) {
            // Moves within the touch slop are swallowed until scrolling starts
            if (!scrolling && abs(downY - currentY) < 2) return true
            scrolling = true
            // When the content is already scrolled and no offset is applied yet, the WebView
            // scrolls itself and the nested steps below are skipped.
            if (webView.scrollY > 0 && totalOffset == 0) return defaultHandler(event)
        }

        offsetLocation(0f, totalOffset.toFloat())

        return when (action) {
            MotionEvent.ACTION_DOWN -> defaultHandler(event)
            MotionEvent.ACTION_MOVE -> {
                // Direction is decided only on the first move past the slop. For example, dX 8 and
                // dY 3 switches to pass-through.
                if (!directionLocked && abs(dX) > abs(dY)) {
                    directionLocked = true
                    passThrough = true
                    return defaultHandler(event)
                }
                directionLocked = true
                if (dY > 2 && firstMove) startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                firstMove = false
                // nestedOffset receives the parent's consumed pixels and consumedOffset receives
                // this view's window shift. For example, if the parent takes 10 px and moves the
                // view by -10, dY goes from 10 to 0, lastY becomes currentY + 10 and totalOffset
                // becomes -10.
                if (dispatchNestedPreScroll(dX, dY, nestedOffset, consumedOffset)) {
                    dY -= nestedOffset[1]
                    lastY = currentY - consumedOffset[1]
                    offsetLocation(0f, -consumedOffset[1].toFloat())
                    totalOffset += consumedOffset[1]
                    scrollConsumed = true
                    handled = true
                } else if (totalOffset == 0) {
                    if (scrollConsumed) {
                        scrollConsumed = false
                        lastY = currentY
                        totalOffset = 0
                        setLocation(currentX + 1.0f, currentY + 1.0f)
                        return defaultHandler(event)
                    }
                    handled = defaultHandler(event)
                } else {
                    scrollConsumed = true
                    handled = defaultHandler(event)
                }
                // The leftover dY is offered to the parent as unconsumed. Any window shift the
                // parent reports is folded into totalOffset and lastY.
                if (dispatchNestedScroll(0, consumedOffset[1], 0, dY, consumedOffset)) {
                    offsetLocation(0f, consumedOffset[1].toFloat())
                    totalOffset += consumedOffset[1]
                    lastY -= consumedOffset[1]
                }

                return handled
            }
            MotionEvent.ACTION_UP -> {
                stopNestedScroll()
                scrolling = false
                // If events were shifted during this gesture, the up is withheld from the default
                // handler and false is returned.
                if (totalOffset != 0) {
                    totalOffset = 0
                    return false
                }
                return defaultHandler(event)
            }
            MotionEvent.ACTION_CANCEL -> {
                scrolling = false
                totalOffset = 0
                stopNestedScroll()
                // The nested scroll state is reset and the cancel is passed to the default handler.
                return defaultHandler(event)
            }
            else -> false
        }
    }

    /**
     * Forwarded unchanged to delegate, as are the other NestedScrollingChild methods below.
     */
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        delegate.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        delegate.dispatchNestedPreFling(velocityX, velocityY)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        delegate.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean =
        delegate.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun hasNestedScrollingParent(): Boolean =
        delegate.hasNestedScrollingParent()

    override fun isNestedScrollingEnabled(): Boolean =
        delegate.isNestedScrollingEnabled

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        delegate.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean =
        delegate.startNestedScroll(axes)

    override fun stopNestedScroll() {
        delegate.stopNestedScroll()
    }

    companion object
}
