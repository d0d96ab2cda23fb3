/*
 * Wraps a click handler so that after one click further clicks are dropped until intervalMillis
 * passes. The flag lives in the companion object, so every instance shares it.
 */
package app.util3

import android.view.View

/**
 * Пропускает повторные нажатия в течение intervalMillis после срабатывания
 */
class ThrottledClickListener(
    private val intervalMillis: Long,
    private val doClick: (View) -> Unit,
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (enabled) {
            enabled = false
            v.postDelayed(ENABLE_AGAIN, intervalMillis)
            doClick(v)
        }
    }

    companion object {

        private var enabled = true

        private val ENABLE_AGAIN = Runnable { enabled = true }
    }
}
