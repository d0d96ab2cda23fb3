/*
 * Sends each touch event to an attached ViewPager before handling it itself, so one gesture can
 * drive both.
 */
package ru.quasano.money.cards.order.designSettings.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

class RecycleViewWithPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): RecyclerView(context, attrs, defStyleAttr) {

    private var viewPager: ViewPager? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The pager's result is ignored; this view's own dispatch result is returned. With no
        // pager set, only normal handling runs.
        viewPager?.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    fun setViewPager(vp: ViewPager) {
        this.viewPager = vp
    }
}
