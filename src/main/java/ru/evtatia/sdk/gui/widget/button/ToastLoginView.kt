/*
 * Lays out a rounded, elevated horizontal bar in code: a round avatar, an account name that takes
 * all spare width, and an action label in colorPrimary. The three setters only push a drawable or
 * text into the matching child. Layout, sizes and colours are fixed at construction, with each
 * size taken from a dp constant through dp.
 */
package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.google.android.material.color.MaterialColors
import ru.evtatia.sdk.gui.gui.R
import com.google.android.material.R as MaterialR

/**
 * Toast-like bar offering to go on with a known account: the account's avatar and name on the
 * left and an action label on the right. The whole bar is the click target.
 */
open class ToastLoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val avatarView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        // clipToOutline crops the picture to the view's outline. The oval background set in init
        // supplies that outline, which makes the avatar round.
        clipToOutline = true
    }

    private val accountNameView = AppCompatTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.GuiWidget_Text_Body)
        maxLines = 1
    }

    private val actionView = AppCompatTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.GuiWidget_Text_Body)
        setTextColor(MaterialColors.getColor(this, MaterialR.attr.colorPrimary))
        maxLines = 1
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = dp(PADDING_DP)
        // The same 12dp value is used for the bar's inner padding and for the gaps before the name
        // and the action.
        setPadding(padding, padding, padding, padding)
        background = GradientDrawable().apply {
            cornerRadius = dp(CORNER_DP).toFloat()
            setColor(MaterialColors.getColor(this@ToastLoginView, MaterialR.attr.colorSurface))
        }
        elevation = dp(ELEVATION_DP).toFloat()
        isClickable = true
        isFocusable = true

        // The oval shape is here for its outline, which the avatar's clipToOutline uses to cut the
        // image into a circle.
        avatarView.background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
        addView(avatarView, LayoutParams(dp(AVATAR_DP), dp(AVATAR_DP)))
        // Zero width with weight 1 gives the name whatever space the avatar and action leave, so a
        // long name stays on one line instead of pushing the action off the bar.
        addView(accountNameView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = padding })
        addView(actionView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = padding })
    }

    fun setAvatarDrawable(drawable: Drawable?) {
        avatarView.setImageDrawable(drawable)
    }

    fun setAccountName(name: CharSequence?) {
        accountNameView.text = name
    }

    fun setActionText(text: CharSequence?) {
        actionView.text = text
    }

    /**
     * Converts dp to pixels for the current density and truncates toward zero, e.g. 12dp at
     * density 2.75 gives 33 px, and 32dp at 1.5 gives 48 px.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    private companion object {
        const val PADDING_DP = 12
        const val CORNER_DP = 16
        const val ELEVATION_DP = 4
        const val AVATAR_DP = 32
    }
}
