/*
 * Inflates the transfer confirmation layout and exposes its parts through properties whose setters
 * store the value and push it straight to the child view. The amount chips (amountValueHints) and
 * the text hint (amountHint) share one slot, and setting either hides the other, so the one set
 * last is shown. Tapping a chip puts its value into the input and places the cursor after the last
 * digit. setupAmountInput replaces the text watcher that reports parsed amounts to the caller.
 */
package ru.quasano.money.contacts.view

import app.payment.AmountTextWatcher
import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.chip.ChipGroup
import contacts.R
import currency.convert.toYmCurrency
import java.math.BigDecimal
import ru.quasano.money.core.model.Currency
import ru.evtatia.sdk.gui.gui.ColorRes2
import com.vk.core.extensions.hide
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.chip.ChipView

/**
 * Ввод данных по переводу.
 */
class TransferConfirmationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val amountHintView: TextView
    private val chipContainer: ChipGroup
    private val hintView: TextView
    private val warningView: TextView
    private val amountInput: EditText
    private val actionButton: PrimaryButtonView

    /**
     * Kept so setupAmountInput can detach the previous watcher. It is null until the first call.
     */
    private var amountWatcher: TextWatcher? = null

    init {
        View.inflate(context, R.layout.transfer_confirmation, this)
        amountHintView = findViewById(R.id.amount_hint)
        chipContainer = findViewById(R.id.chip_container)
        hintView = findViewById(R.id.hint)
        warningView = findViewById(R.id.warning)
        amountInput = findViewById<EditText>(R.id.amount_input).apply {
            // цифровая клавиатура с дробной частью
            setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            // Turning off selection and long press keeps the selection menu from opening on the
            // amount field.
            setTextIsSelectable(false)
            isLongClickable = false
            setBackgroundColor(Color.TRANSPARENT)
        }
        // Lets links inside the amount hint and the bottom hint respond to taps.
        amountHintView.movementMethod = LinkMovementMethod.getInstance()
        hintView.movementMethod = LinkMovementMethod.getInstance()
        actionButton = findViewById(R.id.action_button)

        // Starts disabled to match the default of actionEnabled.
        actionButton.isEnabled = false
    }


    /**
     * Текст в кнопке действия.
     */
    var actionText: CharSequence? = null
        set(value) {
            field = value
            actionButton.text = value
        }

    /**
     * Сумма перевода.
     */
    var amount: CharSequence? = null
        set(value) {
            field = value
            // setText fires any attached watcher just as typed input would.
            amountInput.setText(value)
        }

    /**
     * Does nothing while the input is disabled. It searches the text left in the field after
     * setText rather than hintValue. For example, with "1 000 ₽" the last digit sits at index 4,
     * index becomes 5, and the cursor lands before " ₽". With no digit, index goes from -1 to 0
     * and the selection is left alone.
     */
    private fun applyAmountHint(hintValue: CharSequence) {
        amountInput.apply {
            if (isEnabled) {
                amount = hintValue
                requestFocus()
                // курсор ставится сразу после последней цифры
                var index = -1
                for (i in text.indices.reversed()) {
                    if (text[i].isDigit()) {
                        index = i
                        break
                    }
                }
                if (++index > 0) setSelection(index)
            }
        }
    }

    /**
     * Подсказка под полем ввода суммы.
     */
    var hint: CharSequence? = null
        set(value) {
            field = value
            // Null or blank text hides the view.
            hintView.setVisibleOrGone(!value.isNullOrBlank())
            hintView.text = value
        }

    /**
     * Текст с предупреждением.
     */
    var warning: CharSequence? = null
        set(value) {
            field = value
            warningView.setVisibleOrGone(!value.isNullOrBlank())
            warningView.text = value
        }

    /**
     * Можно ли менять сумму.
     */
    var amountEditable: Boolean = false
        set(value) {
            field = value
            amountInput.isEnabled = value
            // Every child is cast to ChipView, which holds because only amountValueHints adds
            // children here.
            chipContainer.children.forEach { (it as ChipView).isEnabled = value }
        }

    /**
     * Корректна ли введенная сумма.
     */
    var amountValid: Boolean = false
        set(value) {
            field = value
            amountInput.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (value) ColorRes2.colorNormal else ColorRes2.colorError
                )
            )
        }

    /**
     * Доступно для нажатия.
     */
    var actionEnabled = false
        set(value) {
            field = value
            actionButton.isEnabled = value
        }

    /**
     * Возможные подсказки по вводу для суммы.
     */
    var amountValueHints: List<Pair<CharSequence, CharSequence>>? = null
        set(value) {
            field = value
            // Hides the text hint and drops any earlier chips before building new ones. In each
            // pair, first is the value put into the input and second is the chip label. Each new
            // chip copies the input's enabled state so it matches amountEditable.
            amountHintView.hide()
            chipContainer.removeAllViews()
            chipContainer.setVisibleOrGone(!value.isNullOrEmpty())
            value?.forEach { valueHint ->
                (LayoutInflater.from(context).inflate(R.layout.chip_item, this, false) as ChipView)
                    .apply {
                        text = valueHint.second
                        isEnabled = amountInput.isEnabled
                    }
                    .run {
                        setOnClickListener { applyAmountHint(valueHint.first) }
                        chipContainer.addView(this)
                    }
            }
        }

    /**
     * Подсказка к сумме, может содержать ссылки.
     */
    var amountHint: CharSequence? = null
        set(value) {
            field = value
            // The chips are hidden but stay in the container until amountValueHints is set again.
            chipContainer.hide()
            amountHintView.setVisibleOrGone(!value.isNullOrBlank())
            amountHintView.text = value
        }

    /**
     * Задать обработчики и настройку ввода для суммы.
     */
    fun setupAmountInput(
        currency: Currency,
        maxValue: BigDecimal,
        listener: (value: BigDecimal?) -> Unit,
    ) {
        // Removing the old watcher first means only one watcher formats the text and calls the
        // listener.
        amountInput.removeTextChangedListener(amountWatcher)
        amountWatcher =
            AmountTextWatcher(
                amountInput,
                currency.toYmCurrency(),
                maxValue,
                { listener(it) }
            ).also(amountInput::addTextChangedListener)
    }

    /**
     * Показать или скрыть прогресс на кнопке действия.
     */
    fun showProgress(show: Boolean) {
        actionButton.showProgress(show)
    }

    /**
     * Задать обработчик нажатия на кнопку действия.
     */
    fun setActionClickListener(listener: () -> Unit) {
        actionButton.setOnClickListener { listener() }
    }

    /**
     * Задать обработчик нажатия на подсказку под полем ввода суммы.
     */
    fun setHintBottomClickListener(listener: () -> Unit) {
        hintView.setOnClickListener {
            listener.invoke()
        }
    }
}
