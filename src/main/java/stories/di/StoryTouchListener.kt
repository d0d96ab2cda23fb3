/*
 * Interprets raw touches on a story view. A press pauses, and a lift or cancel resumes. A lift
 * within 200 ms of the press also counts as a tap on the right or left half.
 */
package stories.di

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class StoryTouchListener(
    private val onPauseTap: () -> Unit,
    private val onContinueTap: () -> Unit,
    private val onRightTap: () -> Unit,
    private val onLeftTap: () -> Unit
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> onPauseTap()
            MotionEvent.ACTION_CANCEL -> onContinueTap()
            MotionEvent.ACTION_UP -> {
                onContinueTap()

                // Тап короче 200 миллисекунд
                if (event.eventTime - event.downTime < 200L) {
                    // A tap on the exact midpoint goes left. For example, width 1080 gives middle
                    // 540, so x 540 is a left tap.
                    val middle = view.width / 2
                    if (event.x > middle) onRightTap() else onLeftTap()
                }
            }
        }
        // Returns true so the view keeps receiving the gesture up to UP.
        return true
    }
}
