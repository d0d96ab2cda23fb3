/*
 * Draws a row of circular bullets: a filled one for each entered character and outlined ones for
 * the slots still empty under a fixed length. Text changes go through setTextInternal, which
 * enforces the fixed length, requests layout and redraw, and notifies the listener. onMeasure
 * sizes the row for wrap-content, and onDraw centres it inside the padding. Text, colour and fixed
 * length are saved in a Bundle that also wraps the superclass state, and are read back from it.
 */
package ru.quasano.money.pass_code

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Region
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import accesscode.R
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import payment.form.DigitTextUtils
import ru.evtatia.sdk.gui.utils.extensions.dpToPx

/**
 * View that implements filling bullets of typing password. Supports fixed length.
 */
class BulletPassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    /**
     * Paints filled bullets for entered characters; emptyPaint outlines the remaining slots.
     */
    private val filledPaint = Paint()
    private val emptyPaint = Paint()

    private var currentText: CharSequence = ""

    var text: CharSequence
        get() = currentText
        set(text) {
            setTextInternal(text, true)
            // Empty text gives an empty description instead of a zero-count plural.
            contentDescription = getPluralString(context, text.length, R.plurals.bullet_count)
        }
    /**
     * 0 means no fixed length, so the bullet count follows the text length.
     */
    @IntRange(from = 0)
    private var fixedTextLength = 0
    @ColorInt
    private var bulletColor: Int = 0
    @IntRange(from = 0)
    private var bulletSize: Int = 0
    @FloatRange(from = 0.0)
    private var bulletRadius: Float = 0.toFloat()
    /**
     * Distance between the centres of adjacent bullets: the configured gap plus bulletSize.
     */
    @IntRange(from = 0)
    private var bulletSpacing: Int = 0
    private var textWatcher: TextChangedListener? = null

    private fun getPluralString(context: Context, quantity: Int, stringId: Int): String {
        return if (quantity > 0) DigitTextUtils.getPluralOrString(
            context.resources,
            stringId,
            0,
            quantity,
            quantity
        ) else ""
    }

    /**
     * With fixed length 4 and text "12", four bullets are drawn and two are filled; with no fixed
     * length and text "123", three filled bullets are drawn.
     */
    @get:IntRange(from = 0)
    private val bulletCount: Int
        get() = if (fixedTextLength > 0) fixedTextLength else currentText.length

    interface TextChangedListener {
        fun onTextChanged(text: CharSequence)
    }

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BulletPassAttributes,
            defStyleAttr,
            0
        )

        // Read before the text so that the length check in setTextInternal applies to the
        // configured limit.
        fixedTextLength = a.getInt(R.styleable.BulletPassAttributes_fixedTextLength, 0)
        // Skips refresh because the view has not been laid out yet.
        setTextInternal(a.getText(R.styleable.BulletPassAttributes_text) ?: "", false)
        val spacing = a.getDimension(R.styleable.BulletPassAttributes_bulletSpacing, 0f).toInt()
        bulletColor = a.getColor(R.styleable.BulletPassAttributes_bulletColor, Color.BLACK)
        a.recycle()

        val strokeSize = context.dpToPx(1).toFloat()
        bulletSize = context.dpToPx(12)
        // Insetting by half the stroke keeps the outline inside bulletSize; with size 36 and
        // stroke 3 the radius is 18 - 1.5 = 16.5.
        bulletRadius = bulletSize / 2f - strokeSize / 2f
        // With a 24px gap and size 36, bullet centres are 60px apart.
        bulletSpacing = spacing + bulletSize

        filledPaint.style = Paint.Style.FILL_AND_STROKE
        filledPaint.strokeWidth = strokeSize
        filledPaint.color = bulletColor
        filledPaint.isAntiAlias = true

        emptyPaint.style = Paint.Style.STROKE
        emptyPaint.strokeWidth = strokeSize
        emptyPaint.color = bulletColor
        emptyPaint.isAntiAlias = true

        setBackgroundColor(Color.TRANSPARENT)
    }

    private fun setTextInternal(value: CharSequence, updateView: Boolean) {
        // Unchanged text returns early, with no refresh and no listener callback.
        if (this.currentText == value) return

        // Throws IllegalArgumentException and leaves currentText unchanged.
        require(!(fixedTextLength > 0 && value.length > fixedTextLength)) { "text longer than a fixed length" }
        this.currentText = value
        if (updateView) refresh()

        textWatcher?.onTextChanged(value)
    }

    private fun refresh() {
        // Layout is requested because a wrap-content width depends on the bullet count.
        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cw = canvas.width
        val ch = canvas.height
        val pl = paddingLeft
        val pr = paddingRight
        val pt = paddingTop
        val pb = paddingBottom
        val clipLeft = pl.toFloat()
        val clipTop = pt.toFloat()
        val clipRight = (cw - pr).toFloat()
        val clipBottom = (ch - pb).toFloat()

        val cy = clipTop + (ch - pt - pb) / 2f

        //we have to manually check that each bullet fit into our clip rect
        val length = currentText.length
        val size = bulletCount
        // Centre of the first bullet, placed so the row is centred: for a content width of 300, 4
        // bullets and spacing 60, cx = 150 - 90 = 60, which puts the bullets at 60, 120, 180 and
        // 240.
        val cx = clipLeft + (cw - pl - pr) / 2f - bulletSpacing * (size - 1) / 2f

        canvas.save()
        canvas.clipRect(clipLeft, clipTop, clipRight, clipBottom, Region.Op.INTERSECT)
        for (i in 0 until size) {
            val bulletX = cx + i * bulletSpacing
            // A bullet that does not fit wholly inside the padded width is skipped instead of
            // being drawn cut off.
            if (clipLeft <= bulletX - bulletRadius && clipRight >= bulletX + bulletRadius) {
                canvas.drawCircle(bulletX, cy, bulletRadius, if (i < length) filledPaint else emptyPaint)
            }
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val measuredWidth: Int
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        if (widthMode == MeasureSpec.AT_MOST) {
            val bulletCount = bulletCount
            // Wrap-content width: 4 bullets of size 36 with spacing 60 give 36 + 180 = 216, plus
            // padding.
            measuredWidth = (if (bulletCount > 0) bulletSize + (bulletCount - 1) * bulletSpacing else 0) +
                    paddingLeft + paddingRight
        } else {
            measuredWidth = widthSize
        }

        val measuredHeight: Int
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (heightMode == MeasureSpec.AT_MOST) {
            measuredHeight = bulletSize + paddingTop + paddingBottom
        } else {
            measuredHeight = heightSize
        }

        // Clamping keeps the result within the size the parent offered.
        setMeasuredDimension(measuredWidth.coerceAtMost(widthSize), measuredHeight.coerceAtMost(heightSize))
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var state: Parcelable? = state
        // Only a plain Bundle is taken as this view's own state; any other state goes to super
        // unchanged.
        if (state != null && state.javaClass == Bundle::class.java) {
            val bundle = state as Bundle
            // Assigned directly, so neither the length check nor the listener runs on restore.
            currentText = bundle.getCharSequence(KEY_TEXT, "")
            fixedTextLength = bundle.getInt(KEY_FIXED_TEXT_LENGTH, 0)
            setBulletColor(bundle.getInt(KEY_BULLET_COLOR, Color.BLACK))
            // Unwraps the superclass state that onSaveInstanceState nested inside the bundle.
            state = bundle.getParcelable(KEY_SUPER_STATE)
        }
        super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putCharSequence(KEY_TEXT, currentText)
        bundle.putInt(KEY_BULLET_COLOR, bulletColor)
        bundle.putInt(KEY_FIXED_TEXT_LENGTH, fixedTextLength)
        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())
        return bundle
    }

    fun setBulletColor(@ColorInt color: Int) {
        bulletColor = color
        // Both paints share the colour; only a redraw is needed because the size does not change.
        filledPaint.color = bulletColor
        emptyPaint.color = bulletColor
        invalidate()
    }

    fun setFixedTextLength(@IntRange(from = 0) value: Int) {
        if (value == fixedTextLength) return

        fixedTextLength = value
        if (fixedTextLength > 0 && currentText.length > fixedTextLength) {
            // Lowering the limit truncates the text, so "123456" with limit 4 becomes "1234", and
            // the listener is not called.
            currentText = currentText.subSequence(0, fixedTextLength)
        }
        // Refreshes because the bullet count, and with it the measured width, may change.
        refresh()
    }

    fun setTextChangedListener(textWatcher: TextChangedListener?) {
        this.textWatcher = textWatcher
    }

    companion object {
        private const val KEY_SUPER_STATE = "super_state"
        private const val KEY_BULLET_COLOR = "bullet_color"
        private const val KEY_TEXT = "text"
        private const val KEY_FIXED_TEXT_LENGTH = "fixed_text_length"
    }
}
