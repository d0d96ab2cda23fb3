/*
 * Lays out the message and action texts in a row. During measurement it switches once to a stacked
 * layout when the message passes three lines or the action is wider than 172 dp. Text colours come
 * from palette attributes, and a failure to resolve one is logged while the default colour is
 * kept.
 */
package com.vk.core.snackbar

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.vk.core.extensions.setMarginStart
import com.vk.core.util.Screen
import com.vk.palette.PaletteColors

internal class VkSnackbarContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This initializer inflates the children, so it must stay before actionView, whose
     * findViewById needs them. Kotlin runs property initializers in declaration order.
     */
    private val messageView: TextView = run {
        inflate(context, R.layout.snackbar_content_layout, this)

        with(this) {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }

        findViewById<TextView>(R.id.snackbar_message).apply {
            try {
                setTextColor(PaletteColors.resolveColor(context, R.attr.snackbar_message_color))
            } catch (t: Throwable) {
                val tag = "VkSnackbarContentLayout"
                val message = t.message
                Log.e(tag, message, t)
            }
        }
    }

    private val actionView: TextView = findViewById<TextView>(R.id.snackbar_action).apply {
        try {
            setTextColor(PaletteColors.resolveColor(context, R.attr.snackbar_action_color))
        } catch (t: Throwable) {
            val tag = "VkSnackbarContentLayout"
            val message = t.message
            Log.e(tag, message, t)
        }
    }

    /**
     * Passes 12 dp to setMarginStart when an image is shown, and 16 dp otherwise.
     */
    fun updateImagePadding(showImage: Boolean) {
        setMarginStart(if (showImage) PADDING_WITH_IMAGE else PADDING_NO_IMAGE)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val orientation = orientation
        // Once the layout is vertical, later passes skip this block, and nothing in this class
        // sets it back to horizontal.
        if (orientation != VERTICAL) {
            // The message layout is read after super.onMeasure, so its line count reflects the
            // width just measured.
            if (messageView.layout.lineCount > 3 || actionView.measuredWidth > MAX_ACTION_WIDTH) {
                setOrientation(VERTICAL)
                setGravity(Gravity.START)
                val hasActionView = actionView.visibility == VISIBLE

                with(messageView.layoutParams) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    messageView.layoutParams = this
                }

                actionView.setMarginStart(-PADDING_NO_IMAGE)

                // With a visible action, the message gets 2 dp of bottom padding and the layout
                // gets 6 dp. Without one, the bottom padding matches the 13 dp top.
                val paddingBottom = if (hasActionView) {
                    messageView.setPaddingRelative(0, 0, 0, MESSAGE_BOTTOM_PADDING)
                    PADDING_BOTTOM_NO_ACTION
                } else {
                    PADDING_VERTICAL
                }
                setPaddingRelative(0, PADDING_VERTICAL, PADDING_NO_IMAGE, paddingBottom)
                // Measures again, since orientation, gravity, padding and child params all changed
                // after the first pass.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    companion object {
        @Deprecated("")
        private val PADDING_NO_IMAGE = Screen.dp(16)

        @Deprecated("")
        private val PADDING_VERTICAL = Screen.dp(13)

        @Deprecated("")
        private val PADDING_WITH_IMAGE = Screen.dp(12)

        @Deprecated("")
        private val PADDING_BOTTOM_NO_ACTION = Screen.dp(6)

        @Deprecated("")
        private val MESSAGE_BOTTOM_PADDING = Screen.dp(2)

        @Deprecated("")
        private val MAX_ACTION_WIDTH = Screen.dp(172)
    }
}
