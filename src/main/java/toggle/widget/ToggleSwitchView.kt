/*
 * A titled row with a switch, plus a ViewAnimator that swaps the switch for another content view.
 * Title, subtitle and enabled state come from XML attributes read once during init. A click on the
 * row only reports the intended new checked value to the listener, and only while the switch is
 * the visible child. The caller must then set checked itself for the switch to change.
 */
package toggle.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat
import valrinia.LayoutIds
import valrinia.StyleableResources
import valrinia.ViewIdResources
import ru.evtatia.sdk.gui.utils.extensions.f
import theme.ThemeAttrs

internal class ToggleSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val switchView: SwitchCompat
    private val viewAnimator: ViewAnimator
    /**
     * Positions of the switch and content views inside the animator, fixed at init and used to
     * pick the displayed child.
     */
    private val switchChildIndex: Int
    private val contentChildIndex: Int
    private var checkedListener: ((Boolean) -> Unit)? = null

    var checked: Boolean
        get() = switchView.isChecked
        set(value) {
            switchView.isChecked = value
        }

    init {
        View.inflate(context, LayoutIds.toggleSwitch, this)
        // Styled attributes must be read before recycle below; reading them after recycle is not
        // allowed.
        val styled = context.obtainStyledAttributes(attrs, StyleableResources.toggleSwitchAttrs, defStyleAttr, 0)
        findViewById<TextView>(ViewIdResources.title).apply {
            typeface = ResourcesCompat.getFont(context, context.f(ThemeAttrs.textFont))
            text = styled.getString(StyleableResources.titleIndex)
        }
        findViewById<TextView>(ViewIdResources.subtitle).apply {
            typeface = ResourcesCompat.getFont(context, context.f(ThemeAttrs.textFont))
            text = styled.getString(StyleableResources.subtitleIndex)
        }
        // Defaults to enabled when the attribute is absent.
        isEnabled = styled.getBoolean(StyleableResources.enabledIndex, true)
        styled.recycle()

        switchView = findViewById(ViewIdResources.switchView)
        viewAnimator = findViewById<ViewAnimator>(ViewIdResources.animator).apply {
            // Both the entering and leaving animations take 225 ms when switching between
            // children.
            inAnimation.duration = 225L
            outAnimation.duration = 225L
        }

        // clicks toggle only while the switch is the displayed child
        setOnClickListener {
            val currentView = viewAnimator.currentView
            if (currentView === switchView) {
                // Passes the opposite of the current state without changing the switch, so nothing
                // toggles unless the listener updates checked.
                checkedListener?.invoke(!switchView.isChecked)
            }
        }

        // Computed after inflation; a view that is not a child of the animator gives -1.
        switchChildIndex = viewAnimator.indexOfChild(switchView)
        contentChildIndex = viewAnimator.indexOfChild(findViewById<View>(ViewIdResources.content))
    }

    fun showSwitch() {
        viewAnimator.displayedChild = switchChildIndex
    }

    /**
     * True only while the content child is displayed, including after showContent before its
     * animation ends.
     */
    fun isContentShown(): Boolean = viewAnimator.displayedChild == contentChildIndex

    fun showContent() {
        viewAnimator.displayedChild = contentChildIndex
    }

    fun setOnCheckedChangeListener(listener: ((Boolean) -> Unit)?) {
        checkedListener = listener
    }
}
