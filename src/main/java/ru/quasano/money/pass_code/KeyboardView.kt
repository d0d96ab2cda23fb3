package ru.quasano.money.pass_code

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.graphics.drawable.DrawableCompat
import io.you.money.R
import ru.evtatia.sdk.gui.utils.extensions.dpToPx

/**
 * Numeric keypad for typing a pass code: digits 1-9 in three rows and a bottom row of a soft
 * left key, 0 and a soft right key. Each click goes to [OnKeyClickListener.onKeyClick] with a key
 * code: [KEY_CODE_DIGIT] with the digit as its value, [KEY_CODE_SOFT_LEFT] or
 * [KEY_CODE_SOFT_RIGHT] with a null value. What a soft key does is up to the listener.
 */
class KeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val keys = mutableListOf<View>()
    private val softLeft: ImageButton
    private val softRight: ImageButton
    private var keyClickListener: OnKeyClickListener? = null

    interface OnKeyClickListener {
        fun onKeyClick(keyCode: Int, keyValue: CharSequence?)
    }

    init {
        orientation = VERTICAL

        for (row in 0 until 3) {
            val rowView = addRow()
            for (column in 1..3) {
                addKey(rowView, createDigitKey((row * 3 + column).toString()))
            }
        }

        val bottomRow = addRow()
        softLeft = createSoftKey(KEY_CODE_SOFT_LEFT)
        softRight = createSoftKey(KEY_CODE_SOFT_RIGHT)
        // The soft right key submits the code: it shows the enter arrow.
        softRight.setImageResource(R.drawable.ic_enter)
        softRight.contentDescription = context.getString(R.string.content_description_button_next)
        addKey(bottomRow, softLeft)
        addKey(bottomRow, createDigitKey("0"))
        addKey(bottomRow, softRight)
    }

    private fun addRow(): LinearLayout {
        val row = LinearLayout(context)
        row.orientation = HORIZONTAL
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        return row
    }

    private fun addKey(row: LinearLayout, key: View) {
        // Equal weights keep the three columns the same width whatever a key holds.
        row.addView(key, LayoutParams(0, context.dpToPx(KEY_HEIGHT_DP), 1f))
        keys.add(key)
    }

    private fun createDigitKey(digit: String): View {
        val key = TextView(context)
        key.text = digit
        key.gravity = Gravity.CENTER
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, DIGIT_TEXT_SIZE_SP)
        key.setKeyBackground()
        key.setOnClickListener { notifyKeyClick(KEY_CODE_DIGIT, digit) }
        return key
    }

    private fun createSoftKey(keyCode: Int): ImageButton {
        val key = ImageButton(context)
        key.scaleType = ImageView.ScaleType.CENTER
        key.setKeyBackground()
        key.setOnClickListener { notifyKeyClick(keyCode, null) }
        return key
    }

    private fun View.setKeyBackground() {
        val outValue = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)) {
            setBackgroundResource(outValue.resourceId)
        } else {
            background = null
        }
    }

    private fun notifyKeyClick(keyCode: Int, keyValue: CharSequence?) {
        // A disabled keyboard swallows clicks, so nothing is typed while the owner is busy.
        if (!isEnabled) return
        keyClickListener?.onKeyClick(keyCode, keyValue)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        keys.forEach { it.isEnabled = enabled }
    }

    fun setOnKeyClickListener(listener: OnKeyClickListener?) {
        keyClickListener = listener
    }

    /**
     * A hidden soft key still takes its place, so the digit columns do not move.
     */
    fun setSoftLeftVisibility(visible: Boolean) {
        softLeft.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setSoftRightVisibility(visible: Boolean) {
        softRight.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Shows [icon] on the soft left key. With [tint] the icon takes the colour of the digits;
     * with [autoMirrored] it is flipped in right-to-left layouts.
     */
    fun setSoftLeftIcon(
        icon: Drawable,
        tint: Boolean,
        autoMirrored: Boolean,
        @StringRes contentDescription: Int
    ) {
        val drawable = DrawableCompat.wrap(icon.mutate())
        if (tint) {
            DrawableCompat.setTintList(drawable, (keys.first { it is TextView } as TextView).textColors)
        }
        DrawableCompat.setAutoMirrored(drawable, autoMirrored)
        softLeft.setImageDrawable(drawable)
        softLeft.contentDescription = context.getString(contentDescription)
    }

    companion object {
        private const val KEY_CODE_DIGIT = 0
        private const val KEY_CODE_SOFT_LEFT = 1
        private const val KEY_CODE_SOFT_RIGHT = 2

        private const val KEY_HEIGHT_DP = 64
        private const val DIGIT_TEXT_SIZE_SP = 28f
    }
}
