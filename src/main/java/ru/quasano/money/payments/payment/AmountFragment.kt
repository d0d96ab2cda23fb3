package ru.quasano.money.payments.payment

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.datetime.format.CurrencyFormatter
import app.payment.AmountTextWatcher
import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.model.YmCurrency
import java.math.BigDecimal

/**
 * Amount step of a payment form: a ruble amount field that reports each change of the entered
 * amount, with whether it is a payable (positive) amount.
 *
 * The amount is kept here as well, so [setAmount] may be called before the view exists.
 */
class AmountFragment : Fragment() {

    private var amountView: EditText? = null
    private var amount: BigDecimal = BigDecimal.ZERO
    private var onAmountChangedListener: ((Boolean) -> Unit)? = null

    fun getAmount(): BigDecimal = amount

    /**
     * Shows amount in the field; the listener hears of it like of a typed amount.
     */
    fun setAmount(amount: BigDecimal) {
        this.amount = amount
        amountView?.setText(amount.toPlainString())
    }

    fun setOnAmountChangedListener(listener: ((Boolean) -> Unit)?) {
        onAmountChangedListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val editText = EditText(inflater.context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        editText.addTextChangedListener(
            AmountTextWatcher(
                editText,
                YmCurrency(Currency.RUB.alphaCode),
                currencyFormatter = CurrencyFormatter(),
                listener = { value ->
                    amount = value
                    onAmountChangedListener?.invoke(value.signum() > 0)
                }
            )
        )
        amountView = editText
        return editText
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field has no view id, so it shows the amount set so far, also after a restore.
        if (amount.signum() != 0) {
            amountView?.setText(amount.toPlainString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        amountView = null
    }
}
