package ru.evtatia.sdk.gui.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.widget.tooltip.Tooltip

/**
 * Guide overlay: dims the whole window except a hole around one view, the [target], shows the
 * target's tooltip and offers a "skip all" label in the bottom corner. It lays itself over the
 * activity's window on [show] and takes every touch while shown.
 *
 * A step ends on the first tap: anywhere on the overlay or on the tooltip, the overlay hides and
 * the listener's onDismiss gets the target's view; on the skip label, onSkip is called and then
 * onDismiss gets the label (id guide_skip_action). Taps after that are ignored until
 * [setClicked] false arms the overlay again for the next step.
 *
 * Shortened names used by part of the callers: [a] is [create], [b] is
 * [OverlayHighlightListener] (its [b.a] is onSkip), [c] is [Target], [i] is [show], [f] is
 * [hide].
 */
class OverlayHighlightView private constructor(
    context: Context,
    private val onSkip: () -> Unit,
    private val onStepDismiss: (View?) -> Unit,
    skipAllText: CharSequence
) : FrameLayout(context) {

    interface OverlayHighlightListener {
        fun onSkip()

        fun onDismiss(target: View?)
    }

    interface b {
        fun a()

        fun onDismiss(view: View?)
    }

    enum class Shape {
        OVAL
    }

    /**
     * The view to highlight, the shape of the hole around it and the tooltip shown with it.
     */
    open class Target(val view: View, val shape: Shape, val tooltip: Tooltip?)

    class c(view: View, shape: Shape, tooltip: Tooltip?) : Target(view, shape, tooltip)

    /**
     * The highlighted view; setting another one closes the previous tooltip.
     */
    var target: Target? = null
        set(value) {
            field?.tooltip?.dismiss()
            field = value
            invalidate()
        }

    private var clicked = false

    private val dimPaint = Paint().apply { color = DIM_COLOR }
    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val holeBounds = RectF()
    private val targetLocation = IntArray(2)
    private val ownLocation = IntArray(2)

    init {
        setWillNotDraw(false)
        val skipView = AppCompatTextView(context).apply {
            id = R.id.guide_skip_action
            TextViewCompat.setTextAppearance(this, R.style.GuiWidget_Text_Body)
            setTextColor(Color.WHITE)
            text = skipAllText
            val padding = dp(SKIP_PADDING_DP)
            setPadding(padding, padding, padding, padding)
            setOnClickListener { view -> onSkipClick(view) }
        }
        addView(
            skipView,
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END)
                .apply { setMargins(0, 0, dp(SKIP_MARGIN_DP), dp(SKIP_MARGIN_DP)) }
        )
    }

    fun setTarget(target: c) {
        this.target = target
    }

    /**
     * Whether the current step has been ended by a tap; false lets the next tap end a step again.
     */
    fun setClicked(clicked: Boolean) {
        this.clicked = clicked
    }

    /**
     * Lays the overlay over the activity's window, if it is not there yet, and shows the target's
     * tooltip once the overlay is laid out. Does nothing when the context has no activity.
     */
    fun show() {
        if (parent == null) {
            val activity = context.findActivity() ?: return
            (activity.window.decorView as ViewGroup)
                .addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        visibility = VISIBLE
        invalidate()
        post {
            val current = target ?: return@post
            if (parent == null) return@post
            current.tooltip?.tapListener = { endStep(current.view) }
            current.tooltip?.show()
        }
    }

    fun i() = show()

    /**
     * Closes the tooltip and takes the overlay off the window.
     */
    fun hide() {
        target?.tooltip?.dismiss()
        (parent as? ViewGroup)?.removeView(this)
    }

    fun f() = hide()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            endStep(target?.view)
        }
        // Touches never reach the screen under the overlay.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val saved = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
        target?.let { current ->
            if (current.view.isAttachedToWindow) {
                current.view.getLocationInWindow(targetLocation)
                getLocationInWindow(ownLocation)
                val left = (targetLocation[0] - ownLocation[0]).toFloat()
                val top = (targetLocation[1] - ownLocation[1]).toFloat()
                holeBounds.set(left, top, left + current.view.width, top + current.view.height)
                val inset = -dp(HOLE_MARGIN_DP).toFloat()
                holeBounds.inset(inset, inset)
                when (current.shape) {
                    Shape.OVAL -> canvas.drawOval(holeBounds, holePaint)
                }
            }
        }
        canvas.restoreToCount(saved)
    }

    private fun endStep(view: View?) {
        if (clicked) return
        clicked = true
        hide()
        onStepDismiss(view)
    }

    private fun onSkipClick(skipView: View) {
        if (clicked) return
        clicked = true
        hide()
        onSkip()
        onStepDismiss(skipView)
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    private fun Context.findActivity(): Activity? {
        var current: Context? = this
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    companion object {

        private const val SKIP_PADDING_DP = 12
        private const val SKIP_MARGIN_DP = 16
        private const val HOLE_MARGIN_DP = 8
        private val DIM_COLOR = Color.parseColor("#B3000000")

        /**
         * An overlay for the activity of [context]; it shows nothing until a target is set and
         * [show] is called.
         */
        @JvmStatic
        fun create(context: Context, listener: OverlayHighlightListener, skipAllText: CharSequence): OverlayHighlightView =
            OverlayHighlightView(context, listener::onSkip, listener::onDismiss, skipAllText)

        @JvmStatic
        fun a(context: Context, listener: b, skipAllText: CharSequence): OverlayHighlightView =
            OverlayHighlightView(context, listener::a, listener::onDismiss, skipAllText)
    }
}
