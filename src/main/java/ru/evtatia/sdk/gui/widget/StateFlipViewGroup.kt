package ru.evtatia.sdk.gui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Shows one screen state at a time. Its children are the states in XML order: content, progress,
 * error, empty; a layout may leave out the last ones. Switching hides every other child, so a
 * state whose child is missing leaves the group blank. Starts on the content state.
 *
 * The one-letter members are the same switches under their shortened names, which part of the
 * callers use: [b] content, [c] empty, [d] error, [e] progress.
 */
open class StateFlipViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var currentState = STATE_CONTENT

    fun showContent() = showState(STATE_CONTENT)

    fun showProgress() = showState(STATE_PROGRESS)

    /**
     * Same state as [showProgress].
     */
    fun showLoading() = showState(STATE_PROGRESS)

    fun showError() = showState(STATE_ERROR)

    fun showEmpty() = showState(STATE_EMPTY)

    fun b() = showContent()

    fun c() = showEmpty()

    fun d() = showError()

    fun e() = showProgress()

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // Children inflated or added later follow the state already chosen.
        child.visibility = if (indexOfChild(child) == currentState) VISIBLE else GONE
    }

    private fun showState(state: Int) {
        currentState = state
        for (index in 0 until childCount) {
            getChildAt(index).visibility = if (index == state) VISIBLE else GONE
        }
    }

    private companion object {
        const val STATE_CONTENT = 0
        const val STATE_PROGRESS = 1
        const val STATE_ERROR = 2
        const val STATE_EMPTY = 3
    }
}
