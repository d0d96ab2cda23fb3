/*
 * Inflates a titled row whose ViewAnimator flips between a progress child and a switch, and
 * callers drive it through showProgress, showToggle and the checked property. A click on the row
 * goes to handleClick, which only reports the opposite of the switch's current state to the
 * listener set by setOnCheckedChangeListener.
 */
package ru.quasano.money.settings.marketing.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.widget.SwitchCompat
import io.you.money.R
import styles.Styleable

/**
 * Titled toggle that can show a progress view in place of its switch.
 * A click reports the requested state to the listener instead of toggling the switch itself.
 */
class ProgressToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val switchView: SwitchCompat
    private val viewSwitcher: ViewAnimator
    private var checkedChangeListener: ((isChecked: Boolean) -> Unit)? = null

    init {
        inflate(context, R.layout.view_progress_toggle, this)
        // Styled attribute 0 is the title text and attribute 1 the enabled flag, which defaults to
        // true when absent; the array is recycled before the views are looked up.
        val attrsArray = context.obtainStyledAttributes(attrs, Styleable.ProgressToggleView, defStyleAttr, 0)
        findViewById<TextView>(R.id.title).text = attrsArray.getString(0)
        isEnabled = attrsArray.getBoolean(1, true)
        attrsArray.recycle()
        switchView = findViewById(R.id.switch_view)
        viewSwitcher = findViewById(R.id.view_switcher_container)
        // Both the in and out transitions between progress and switch run for 225 ms.
        viewSwitcher.inAnimation.duration = 225
        viewSwitcher.outAnimation.duration = 225
        setOnClickListener { handleClick(v = it) }
    }

    fun showProgress() {
        viewSwitcher.displayedChild = 0
    }

    fun showToggle() {
        viewSwitcher.displayedChild = 1
    }

    var checked: Boolean
        get() = switchView.isChecked
        set(value) {
            switchView.isChecked = value
        }

    fun setOnCheckedChangeListener(listener: ((isChecked: Boolean) -> Unit)?) {
        checkedChangeListener = listener
    }

    /**
     * With no listener a click does nothing; with one, a checked switch reports false and an
     * unchecked one reports true, while the switch itself stays as is.
     */
    private fun handleClick(v: View) {
        checkedChangeListener?.also {
            it.invoke(!switchView.isChecked)
        }
    }
}
