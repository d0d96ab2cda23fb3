package ru.evtatia.sdk.gui.widget.tooltip

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import ru.evtatia.sdk.gui.gui.R

/**
 * Hint bubble pointing at a view: a message and, when given, an action label under it. [show]
 * puts it above the target for Gravity.TOP and below it for any other gravity, centred on the
 * target and kept inside the screen. Tapping the bubble closes it; taps outside close it too once
 * isOutsideTouchable is set.
 *
 * [p] is [show] and [Builder.a] is [Builder.create] under the shortened names part of the callers
 * use; [d] is this class under a shortened name, [d_2] and [e] are the same tooltip with the
 * factory under their own companion names.
 */
open class Tooltip(
    context: Context,
    private val target: View,
    private val gravity: Int,
    text: CharSequence,
    actionText: CharSequence?
) : PopupWindow(context) {

    /**
     * Told when the bubble is tapped, before it closes; the highlight overlay uses it to end its
     * step. The dismiss listener stays free for the screens.
     */
    internal var tapListener: (() -> Unit)? = null

    private val bubble = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val padding = dp(PADDING_DP)
        setPadding(padding, padding, padding, padding)
        background = GradientDrawable().apply {
            cornerRadius = dp(CORNER_RADIUS_DP).toFloat()
            setColor(BUBBLE_COLOR)
        }
        setOnClickListener { onBubbleTap() }
    }

    init {
        bubble.addView(
            AppCompatTextView(context).apply {
                TextViewCompat.setTextAppearance(this, R.style.GuiWidget_Text_Body)
                setTextColor(Color.WHITE)
                this.text = text
            },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        if (!TextUtils.isEmpty(actionText)) {
            bubble.addView(
                AppCompatTextView(context).apply {
                    TextViewCompat.setTextAppearance(this, R.style.GuiWidget_Text_Body)
                    setTextColor(Color.WHITE)
                    setTypeface(typeface, Typeface.BOLD)
                    this.text = actionText
                    setOnClickListener { onBubbleTap() }
                },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply { topMargin = dp(ACTION_MARGIN_DP) }
            )
        }
        contentView = bubble
        // A background is what lets a PopupWindow close on outside touches.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Shows the bubble next to the target. Does nothing while it is already showing or while the
     * target is not on screen.
     */
    fun show() {
        if (isShowing || !target.isAttachedToWindow) return
        val metrics = target.resources.displayMetrics
        val margin = dp(SCREEN_MARGIN_DP)
        bubble.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels - 2 * margin, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        width = bubble.measuredWidth
        height = bubble.measuredHeight

        val location = IntArray(2)
        target.getLocationOnScreen(location)
        val x = (location[0] + (target.width - width) / 2)
            .coerceIn(margin, maxOf(margin, metrics.widthPixels - width - margin))
        val y = if (gravity == Gravity.TOP) {
            location[1] - height - dp(GAP_DP)
        } else {
            location[1] + target.height + dp(GAP_DP)
        }
        showAtLocation(target, Gravity.NO_GRAVITY, x, y)
    }

    fun p() = show()

    private fun onBubbleTap() {
        tapListener?.invoke()
        dismiss()
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), target.resources.displayMetrics).toInt()

    companion object Builder {

        private const val PADDING_DP = 12
        private const val CORNER_RADIUS_DP = 8
        private const val ACTION_MARGIN_DP = 8
        private const val SCREEN_MARGIN_DP = 16
        private const val GAP_DP = 4
        private val BUBBLE_COLOR = Color.parseColor("#E6212121")

        /**
         * A tooltip for [target] that is not shown yet; without [actionText] it has no action
         * label.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            context: Context,
            target: View,
            gravity: Int,
            text: CharSequence,
            actionText: CharSequence? = null
        ): Tooltip = Tooltip(context, target, gravity, text, actionText)

        @JvmStatic
        @JvmOverloads
        fun a(
            context: Context,
            target: View,
            gravity: Int,
            text: CharSequence,
            actionText: CharSequence? = null
        ): Tooltip = create(context, target, gravity, text, actionText)
    }
}
