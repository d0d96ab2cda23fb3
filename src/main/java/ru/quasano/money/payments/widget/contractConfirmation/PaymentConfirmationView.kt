/*
 * Inflates a confirmation panel with an amount field, hint, amount hint, warning text and a
 * primary action button, and exposes them through properties whose setters push values into the
 * views. The text properties hide their view when given blank content. Amount input is set up by
 * configureAmountInput, which swaps in a fresh AmountTextWatcher bound to a currency and a maximum
 * and passes changed amounts to the caller. The action button's click handling and progress state
 * are driven by the owner through the last two methods.
 */
package ru.quasano.money.payments.widget.contractConfirmation

import app.payment.AmountTextWatcher
import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import currency.convert.toYmCurrency
import java.math.BigDecimal
import payments.ui.LayoutIds
import payments.ui.SourceStrings
import payments.ui.StyleIds
import ru.quasano.money.core.model.Currency
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView

internal class PaymentConfirmationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val hintAmountView: TextView
    private val hintView: TextView
    private val warningView: TextView
    private val amountEditText: EditText
    private val actionButton: PrimaryButtonView
    /**
     * Kept so that the next configureAmountInput call can detach this watcher before attaching
     * another.
     */
    private var amountWatcher: TextWatcher? = null

    /**
     * Kotlin initializers assign the backing field directly, so these setters do not run during
     * construction and the views keep their layout state until the first assignment.
     */
    var amountEditable: Boolean = false
        set(value) {
            field = value
            amountEditText.isEnabled = value
        }

    var actionText: CharSequence? = null
        set(value) {
            field = value
            actionButton.text = value
        }

    var actionEnabled: Boolean = false
        set(value) {
            field = value
            actionButton.isEnabled = value
        }

    var amount: CharSequence? = null
        set(value) {
            // The backing field is not written here; setting text also notifies the attached
            // amount watcher, as typing does.
            amountEditText.setText(value)
        }

    var warning: CharSequence? = null
        set(value) {
            field = value
            // Null or blank, such as "  ", makes the view gone so it takes no space; the text is
            // still assigned.
            warningView.setVisibleOrGone(!value.isNullOrBlank())
            warningView.text = value
        }

    var hint: CharSequence? = null
        set(value) {
            field = value
            hintView.setVisibleOrGone(!value.isNullOrBlank())
            hintView.text = value
        }

    var hintAmount: CharSequence? = null
        set(value) {
            field = value
            hintAmountView.setVisibleOrGone(!value.isNullOrBlank())
            hintAmountView.text = value
        }

    init {
        inflate(context, LayoutIds.g, this)
        hintAmountView = findViewById(StyleIds.g)
        hintView = findViewById(StyleIds.s)
        warningView = findViewById(StyleIds.L)
        amountEditText = findViewById(StyleIds.f)

        // Lets link spans inside the hint texts respond to taps.
        hintAmountView.movementMethod = LinkMovementMethod.getInstance()
        hintView.movementMethod = LinkMovementMethod.getInstance()
        amountEditText.apply {
            // Requests a numeric keyboard with a decimal separator; selection and long press are
            // turned off on the field.
            setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            setTextIsSelectable(false)
            isLongClickable = false
            setBackgroundColor(Color.TRANSPARENT)
        }
        actionButton = findViewById(StyleIds.v)
        // The button starts disabled with a default label, matching the default of actionEnabled,
        // until the owner changes them.
        actionButton.isEnabled = false
        actionButton.text = context.getString(SourceStrings.B)
    }

    fun configureAmountInput(currency: Currency, maxValue: BigDecimal, listener: (BigDecimal) -> Unit) {
        // Removing the old watcher first keeps repeated calls from leaving several watchers
        // reporting the same edit.
        amountEditText.removeTextChangedListener(amountWatcher)
        amountWatcher = AmountTextWatcher(
            amountEditText,
            currency.toYmCurrency(),
            maxValue,
            { listener.invoke(it) }
        ).also {
            amountEditText.addTextChangedListener(it)
        }
    }

    fun setActionClickListener(listener: () -> Unit) {
        // Wraps the lambda so each call replaces the button's previous click listener.
        actionButton.setOnClickListener { listener.invoke() }
    }

    fun setActionProgress(show: Boolean) {
        // Delegates progress display to the button; it does not change actionEnabled.
        actionButton.showProgress(show)
    }
}
