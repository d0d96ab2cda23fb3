/*
 * Shows a form for an autopayment's amount and day of month, passes edits and button clicks to an
 * AutoPaymentSettingsPresenter, and reacts to the presenter's AutoPaymentSettingsView callbacks.
 * The arguments bundle carries the operation type, the currency, an optional autopayment and an
 * operation id. The operation type picks the button label, the presenter method the button calls
 * and the Listener callback that onRetry fires. The presenter is created in onCreate and released
 * in onDestroy. onViewCreated wires the inputs, fills or restores them, and then calls
 * submitAutoPayment.
 */
package ru.quasano.money.velviren.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.velviren.settings.AutoPaymentSettingsPresenter
import app.velviren.settings.AutoPaymentSettingsStateBundle
import app.velviren.settings.AutoPaymentSettingsView
import app.velviren.usecases.AutoPaymentCancelUseCase
import app.velviren.usecases.AutoPaymentGetUseCase
import app.datetime.format.MoneyFormatter
import app.text2.IntRangeInputFilter
import currency.convert.toYmCurrency
import errors.notices.ErrorHandlerOwner
import errors.notices.ErrorResults
import io.you.money.R
import app.payment.AmountTextWatcher
import ru.quasano.money.App
import ru.quasano.money.velviren.model.ApiVelviRenRepo
import ru.quasano.money.velviren.model.AutoPaymentParcelable
import ru.quasano.money.velviren.presenters.AutoPaymentByDatePresenter
import ru.quasano.money.core.errors.ErrorData
import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.utils.extensions.addFilter
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import java.math.BigDecimal

class AutoPaymentByDateFragment : Fragment(), AutoPaymentSettingsView {

    /**
     * Must be assigned before onViewCreated, which reads it when there is no saved state and the
     * autopayment has an amount.
     */
    lateinit var currencyFormatter: MoneyFormatter

    /**
     * Set from the host context in onAttach and cleared in onDetach, so callbacks fired outside
     * that window are dropped by the safe calls.
     */
    private var listener: Listener? = null

    /**
     * Views are looked up lazily, so the first access must come after the layout is inflated;
     * checkNotNull throws if the id is missing from the layout.
     */
    private val amountInputView by lazy {
        checkNotNull(findViewByIdInFragment(R.id.amount)) as TextInputView
    }

    private val dayInputView by lazy {
        checkNotNull(findViewByIdInFragment(R.id.day_of_month)) as TextInputView
    }

    private val amountEditText by lazy {
        amountInputView.editText
    }

    private val dayEditText by lazy {
        dayInputView.editText
    }

    private val actionButton by lazy {
        checkNotNull(findViewByIdInFragment(R.id.action)) as PrimaryButtonView
    }

    /**
     * Тип операции (создание/изменение автоплатежа)
     */
    private val operationType by lazy {
        // The !! throws on first access when there are no arguments, and the cast to a non-null
        // type throws when the key is absent.
        arguments?.let {
            it.getSerializable("ru.quasano.money.extra.EXTRA_AUTO_PAYMENT_OPERATION_TYPE") as AutoPaymentOperationType
        }!!
    }

    /**
     * Попалнее описание автоплатежа
     */
    private val autoPayment by lazy {
        arguments?.getParcelable<AutoPaymentParcelable>("ru.quasano.money.extra.EXTRA_AUTO_PAYMENT")?.autoPayment
    }

    /**
     * First read by createPresenter in onCreate, so the arguments must hold a Currency by then.
     */
    private val currency by lazy {
        arguments?.let { it.getSerializable("ru.quasano.money.extra.EXTRA_CURRENCY") as Currency }!!
    }

    /**
     * Идентификатор операции с автоплатежом
     */
    private val operationId by lazy {
        // Null when the key is absent, and the CREATE branch of submitAutoPayment dereferences it
        // with !!.
        arguments?.getString("ru.quasano.money.extra.OPERATION_ID")
    }

    /**
     * Ресурс заголовка кнопки действия в зависимости от типа операции
     */
    private val actionText by lazy {
        when (operationType) {
            AutoPaymentOperationType.CREATE -> R.string.turn_on_auto_payment
            AutoPaymentOperationType.UPDATE -> R.string.edit_auto_payment
        }
    }

    /**
     * Assigned in onCreate; any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: AutoPaymentSettingsPresenter
    /*
     * AutoPaymentSettingsView
     */

    override fun setButtonEnabled(enabled: Boolean) {
        actionButton.isEnabled = enabled
    }

    /**
     * Puts the screen into a busy state, with progress on the button and the inputs locked;
     * showError reverses both.
     */
    override fun onClose() {
        actionButton.showProgress(true)
        setInputsEnabled(false)
    }

    /**
     * Reports completion to the listener callback that matches the operation type, and does
     * nothing while detached.
     */
    override fun onRetry() {
        when (operationType) {
            AutoPaymentOperationType.CREATE -> listener?.onAutoPaymentCreated()
            AutoPaymentOperationType.UPDATE -> listener?.onAutoPaymentUpdated()
        }
    }

    override fun showError(errorData: ErrorData) {
        actionButton.showProgress(false)
        setInputsEnabled(true)
        showErrorDialog(errorData)
    }

    /**
     * The error is reported only when the activity implements ErrorHandlerOwner and has a non-null
     * handler; otherwise showError just re-enables the inputs.
     */
    private fun showErrorDialog(errorData: ErrorData) {
        (activity as? ErrorHandlerOwner)?.errorHandler?.let {
            ErrorResults.report(requireContext(), it, errorData, null)
        }
    }

    private fun submitAutoPayment() {
        // Nothing is submitted without an authorized session; each branch builds its use case on a
        // new repository over the authorized client.
        if (App.getAccountManager().isAuthorized()) {
            when (operationType) {
                AutoPaymentOperationType.CREATE -> {
                    presenter.loadAutopayment(
                        operationId = operationId!!,
                        useCase = AutoPaymentGetUseCase(ApiVelviRenRepo(App.getAuthorizedClient()))
                    )
                }
                AutoPaymentOperationType.UPDATE -> {
                    presenter.deleteAutopayment(
                        autopaymentId = autoPayment!!.id,
                        useCase = AutoPaymentCancelUseCase(ApiVelviRenRepo(App.getAuthorizedClient()))
                    )
                }
            }
        }
    }

    private fun createPresenter(): AutoPaymentByDatePresenter {
        return AutoPaymentByDatePresenter(currency)
    }

    private fun onActionClicked(view: View) {
        when (operationType) {
            AutoPaymentOperationType.CREATE -> presenter.onSaveClicked()
            AutoPaymentOperationType.UPDATE -> presenter.onContinueClicked()
        }
    }

    /**
     * Disabling the wrappers alone does not stop typing, so the edit texts also lose focusability.
     */
    private fun setInputsEnabled(enabled: Boolean) {
        amountInputView.isEnabled = enabled
        dayInputView.isEnabled = enabled
        setInteractive(amountEditText, enabled)
        setInteractive(dayEditText, enabled)
    }

    private fun setInteractive(view: TextView, interactive: Boolean) {
        view.isFocusable = interactive
        view.isFocusableInTouchMode = interactive
    }

    private fun setupInputs() {
        // Raw input type gives a numeric keyboard with a decimal separator and leaves the
        // displayed text as typed.
        amountEditText.setRawInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER)
        // The watcher reads the currency again as nullable, converts it for formatting and passes
        // each parsed amount to the presenter.
        amountEditText.addTextChangedListener(
            AmountTextWatcher(amountEditText,
                (arguments?.getSerializable("ru.quasano.money.extra.EXTRA_CURRENCY") as Currency?)?.toYmCurrency()
            ) { amount ->
                onAmountChanged(amount)
            })
        // Limits typed values to 1 through 31, and the presenter receives the raw string, so
        // clearing the field passes "".
        dayEditText.addFilter(IntRangeInputFilter(1, 31))

        dayEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                presenter.onDayOfMonthChanged(s.toString())
            }
        })
    }

    private fun onAmountChanged(amount: BigDecimal) {
        presenter.onAmountChanged(amount)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host does not implement Listener.
        listener = context as Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each fragment instance gets a new presenter, so after recreation the input values come
        // from the saved bundle, not from presenter memory.
        presenter = createPresenter()
        presenter.setView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_date_autopayment, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.setView(null)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.restoreState(AutoPaymentSettingsStateBundle(outState))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupInputs()
        // The button stays disabled until the presenter calls setButtonEnabled(true).
        actionButton.isEnabled = false
        actionButton.setOnClickListener { onActionClicked(it) }
        actionButton.text = resources.getText(actionText)

        // With saved state the presenter repaints the inputs; otherwise they are filled from the
        // autopayment, and the day field gets null text when there is none.
        if (savedInstanceState != null) {
            presenter.showState(AutoPaymentSettingsStateBundle(savedInstanceState))
        } else {
            autoPayment?.amount?.let {
                amountInputView.setText(currencyFormatter.formatTwoDigits(it.amount, it.currency.toYmCurrency()))
            }
            dayInputView.setText(autoPayment?.processDay?.toString())
        }
        // Runs on every view creation, including after a restore.
        submitAutoPayment()
    }

    interface Listener {

        fun onAutoPaymentCreated()

        fun onAutoPaymentUpdated()
    }

    companion object {

        /**
         * The bundle becomes the arguments unchanged, so it must hold the keys that the lazy
         * properties read.
         */
        fun newInstance(bundle: Bundle): AutoPaymentByDateFragment {
            return AutoPaymentByDateFragment().apply {
                arguments = bundle
            }
        }
    }
}
