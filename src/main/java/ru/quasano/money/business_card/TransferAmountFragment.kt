/*
 * Shows a bottom-sheet dialog where the user types an amount and confirms it. Each edit goes
 * through an AmountTextWatcher, which reports parsed values to onAmountChanged, and that stores
 * them in amount. The button sends the stored value to the view model as SaveAmount. The view
 * model is built lazily from the "amount" argument. Its states refill the input field, and a
 * SaveAndDismiss effect goes to the parent's AmountListener before the sheet closes.
 */
package ru.quasano.money.business_card

import app.actions.AmountCommand
import app.actions.AmountExecutor
import app.actions.AmountPairExecutor
import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import businesscard.flow.ThemeResIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import layout.binding.AutofitEditTextLayoutBinding
import extensions.orZero
import app.datetime.format.CurrencyFormatter
import java.math.BigDecimal
import app.businesscard.logic.AmountCommandRunner
import app.businesscard.logic.formatAmountAction
import app.payment.AmountTextWatcher
import resources.ViewIds
import ru.quasano.money.business_card.di.BusinessCardFeatureComponentHolder
import ru.quasano.money.business_card.impl.TransferAmountBusinessLogic
import ru.quasano.money.core.model.YmCurrency
import android.widget.Toast
import ru.quasano.money.core.view.fragments.YmBottomSheetFragment
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.c
import ru.evtatia.sdk.march.g
import ru.evtatia.sdk.march.j
import app.resources.first.SharedResources

class TransferAmountFragment : YmBottomSheetFragment(), AmountTextWatcher.AmountChangeListener {

    /**
     * Implemented by the parent fragment to receive the confirmed amount and its optional
     * formatted form.
     */
    interface AmountListener {
        fun onAmountSelected(amount: String, formattedAmount: String?)
    }

    /**
     * Set only between onCreateView and onDestroyView; read it through binding().
     */
    private var binding: AutofitEditTextLayoutBinding? = null

    override fun getThemeResId(): Int = ThemeResIds.themeResId

    /**
     * Last value reported by the watcher; it stays zero until the first report.
     */
    private var amount: BigDecimal = BigDecimal.ZERO

    private val viewModel: RuntimeViewModel<TransferAmountState, TransferAmountAction, TransferAmountEffect> by lazy {
        // The safe cast gives null when the argument is missing or is not a BigDecimal.
        val initialAmount = arguments?.getSerializable("amount") as? BigDecimal
        val amount = initialAmount.orZero()
        val formatter = CurrencyFormatter()
        val currency = YmCurrency("RUB")
        // Both executors share one formatter and the ruble currency.
        val commandRunner = AmountCommandRunner(
            AmountExecutor<TransferAmountAction>(formatter, currency),
            AmountPairExecutor<TransferAmountAction>(formatter, currency)
        )
        // c receives an empty Amount state and an AmountCommand for the start amount; the result
        // of g is cast unchecked to the typed view model.
        g(
            this,
            "TransferAmount",
            c(TransferAmountState.Amount(""), AmountCommand(amount, ::formatAmountAction)),
            TransferAmountBusinessLogic(),
            commandRunner::runCommand
        ).get(RuntimeViewModel::class.java) as RuntimeViewModel<TransferAmountState, TransferAmountAction, TransferAmountEffect>
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The sheet view exists only once the dialog is shown, so its background is cleared
            // and it is expanded here; if it is absent, nothing changes.
            setOnShowListener {
                val bottomSheet = findViewById<View>(ViewIds.bottomSheet) ?: return@setOnShowListener
                bottomSheet.background = null
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = AutofitEditTextLayoutBinding.inflate(inflater, container, false)
        return binding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so they are not held after the views are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAmountField()

        binding().button.setOnClickListener {
            // Sends the stored amount, not the text read at click time.
            viewModel.i(TransferAmountAction.SaveAmount(amount))
        }

        viewModel.j(
            viewLifecycleOwner,
            ::showState,
            ::showEffect
        ) {
            // Error callback passed to j: shows a short toast with the shared default error title.
            Toast.makeText(requireContext(), getString(SharedResources.error_code_default_title), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun setupAmountField() {
        with(binding().inputField) {
            setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)

            // The watcher reads this field, uses rubles, and reports back to this fragment.
            addTextChangedListener(
                AmountTextWatcher(
                    this,
                    YmCurrency("RUB"),
                    this@TransferAmountFragment
                )
            )
        }
    }

    override fun onAmountChanged(amount: BigDecimal) {
        this.amount = amount
    }

    private fun showEffect(effect: TransferAmountEffect) {
        when (effect) {
            is TransferAmountEffect.SaveAndDismiss -> {
                (parentFragment as? AmountListener)?.onAmountSelected(effect.amount, effect.formattedAmount)
                dismiss()
            }
            else -> Unit
        }
    }

    private fun showState(state: TransferAmountState) {
        when (state) {
            is TransferAmountState.Amount -> {
                binding().inputField.apply {
                    setText(state.amount)
                    // Puts the cursor after the new text, e.g. selection 3 after setting "150".
                    setSelection(length())
                    requestFocus()
                }
            }
            else -> Unit
        }
    }

    private fun binding(): AutofitEditTextLayoutBinding {
        // Throws when called outside the view lifecycle.
        return requireNotNull(binding)
    }

    companion object {
        private val TAG = TransferAmountFragment::class.java.simpleName

        fun show(manager: FragmentManager, amount: String) {
            // Reuses a fragment already registered under TAG; otherwise the feature's factory
            // builds one from the amount string.
            val fragment = manager.findFragmentByTag(TAG) as? TransferAmountFragment
            val executorFragment = fragment ?: BusinessCardFeatureComponentHolder.getApi().fragmentFactory.createFragment(amount)

            executorFragment.show(manager)
        }
    }
}
