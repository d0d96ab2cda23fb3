/*
 * Shows a bonus amount next to an icon in a ConstraintLayout inflated from view_bonuses. A value
 * can be set in code or through XML attributes, and it passes through formatValue. formatValue
 * groups digits in threes and maps blank, null or "0" to emptyValue. The icon is visible only
 * while the shown value differs from emptyValue. Child views are found by id on every access, so
 * the layout must be inflated before any setter runs.
 */
package ru.evtatia.sdk.gui.widget.chip

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.math.BigDecimal
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.getDrawable
import com.vk.core.extensions.hide
import com.vk.core.extensions.show

class BonusesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val bonusesCountText: AppCompatTextView
        get() = findViewById(R.id.ym_bonuses_value)
    private val bonusesIconView: ImageView
        get() = findViewById(R.id.ym_bonuses_icon)

    var value: String? = null
        set(value) {
            field = value
            // Форматируем только значение, отличное от пустого
            val formattedValue = if (value != emptyValue) formatValue(value) else value
            // Иконку показываем только для непустого значения
            if (formattedValue != emptyValue) bonusesIconView.show() else bonusesIconView.hide()
            // A null result, which can happen when emptyValue is null, leaves the previous text on
            // screen.
            if (formattedValue != null) bonusesCountText.text = formattedValue
        }

    var emptyValue: String? = null

    /**
     * The initializer writes the backing field directly, so this default reaches the ImageView
     * only when icon is assigned again; assigning null calls hide() on this whole view rather than
     * on the icon.
     */
    var icon: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_bonuses)
        set(value) {
            field = value
            if (value != null) bonusesIconView.setImageDrawable(value) else hide()
        }

    init {
        // Inflation must come before reading attributes, because the setters called from
        // obtainAttrs look up the inflated children.
        inflate(context, R.layout.view_bonuses, this)

        context.theme.obtainStyledAttributes(attrs, R.styleable.BonusesView, defStyleAttr, 0).apply {
            obtainAttrs(this)
            recycle()
        }
    }

    private fun formatValue(bonusValue: String?): String? {
        // Only the exact string "0" counts as zero; "0.00" is formatted like any other number.
        return if (bonusValue.isNullOrBlank() || bonusValue == BigDecimal.ZERO.toString()) emptyValue
        else {
            if (bonusValue.length > 3) {
                // Reversing makes chunked group from the right: "1234567" -> "7654321" -> "765 432
                // 1" -> "1 234 567"; strings of three or fewer characters stay as they are.
                bonusValue.reversed().chunked(3).joinToString(" ").reversed()
            } else {
                bonusValue
            }
        }
    }

    private fun obtainAttrs(typedArray: TypedArray) {
        // Read before value, so the value setter compares against the empty value given in XML.
        typedArray.getString(R.styleable.BonusesView_emptyValue)?.run {
            emptyValue = this
        }

        typedArray.getDrawable(context, R.styleable.BonusesView_icon)?.let { icon ->
            this.icon = icon
        }

        typedArray.getString(R.styleable.BonusesView_value)?.run {
            // Goes through the value setter, which passes the string to formatValue.
            this@BonusesView.value = this
            if (formatValue(this) == emptyValue) bonusesIconView.hide() else bonusesIconView.show()
        }
    }
}
