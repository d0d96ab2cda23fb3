/*
 * Screen where the user types a budget amount. The view model is scoped to the host activity under
 * the key "CreateBudgetFeature", so it outlives this fragment's view. It is built through a
 * factory that is created lazily from the activity intent's filters and the injected dependencies.
 * Each state it delivers replaces the amount text watcher and refills the input field. Confirming
 * sends the entered amount as a ChangeValue action and pops the back stack.
 */
package ru.quasano.money.pfm.periodBudgets.createBudget.selectValue

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.binding2.TextInputFormBinding
import app.datetime.format.MoneyFormatter
import app.resources.first.IconResources
import sharedresources.SharedStrings
import analytics4.AnalyticsListener
import budgetEdit.EditBudgetContent
import budgetresources.CreateBudgetStrings
import app.payment.AmountTextWatcher
import pfm.budget.create.CreateBudgetAction
import pfm.budget.create.CreateBudgetOutcome
import pfm.budget.create.CreateBudgetViewModelFactory
import ru.quasano.money.core.extensions.hideKeyboard
import ru.quasano.money.core.extensions.showKeyboard
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.pfm.periodBudgets.createBudget.CreateBudgetState
import ru.quasano.money.pfm.periodBudgets.createBudget.CreateBudgetViewModelFactoryImpl
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.j
import spending.period.format.SpendingAmountFormatter
import repository.BudgetRepository
import java.math.BigDecimal
import javax.inject.Inject

internal class SelectBudgetValueFragment : Fragment() {

    @Inject
    lateinit var repository: BudgetRepository

    @Inject
    lateinit var currencyFormatter: MoneyFormatter

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window.
     */
    private var _binding: TextInputFormBinding? = null
    /**
     * Current watcher, kept so it can be detached before a new one replaces it. It stays null
     * until the first state arrives.
     */
    private var amountFormatter: AmountTextWatcher? = null

    /**
     * Lazy, so the injected lateinit fields are read only on first use rather than at
     * construction. When the intent carries no filters extra, the default filters are used.
     */
    private val factoryLazy = lazy {
        val filters = activity?.intent
            ?.getParcelableExtra<FennoLiaFilters>(
                "ru.quasano.money.pfm.periodBudgets.createBudget.extra.FILTERS"
            ) ?: SpendingAmountFormatter.getDefaultFilters()

        CreateBudgetViewModelFactoryImpl(filters, repository, analyticsSender)
    }
    private val viewModelLazy = lazy {
        // The owner and key are the same on every call, so the provider returns the same stored
        // instance while the activity lives.
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get("CreateBudgetFeature", RuntimeViewModel::class.java) as RuntimeViewModel<CreateBudgetState, CreateBudgetAction, CreateBudgetOutcome>
    }

    private val viewModelFactory: CreateBudgetViewModelFactory
        get() = factoryLazy.value

    private val binding: TextInputFormBinding
        get() = requireNotNull(_binding)

    private val viewModel: RuntimeViewModel<CreateBudgetState, CreateBudgetAction, CreateBudgetOutcome>
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TextInputFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so it is not held after the view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initViews()
        // Bound to the view lifecycle and not the fragment's. The last lambda shows a generic
        // error snackbar.
        viewModel.j(
            viewLifecycleOwner,
            ::showState,
            {},
            {
                showSnackbarWithMessage(
                    getString(SharedStrings.error_code_default_title)
                ).show()
            }
        )
    }

    private fun initToolbar() {
        (activity as AppCompatActivity).supportActionBar?.apply {
            title = getString(CreateBudgetStrings.select_value_title)
            setHomeAsUpIndicator(IconResources.icon_ym_nav_back)
        }
    }

    private fun initViews() {
        binding.inputField.editText
            .apply {
                // Allows digits plus a decimal separator.
                setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                requestFocus()
                activity?.showKeyboard(this)
            }
        binding.actionButton.apply {
            setOnClickListener(::onConfirmClick)
        }
    }

    private fun onConfirmClick(view: View) {
        activity?.hideKeyboard()
        // Sends zero if no state has arrived yet, because the watcher is then still null.
        viewModel.i(CreateBudgetAction.ChangeValue(amountFormatter?.amount ?: BigDecimal.ZERO))
        findNavController().popBackStack()
    }

    private fun showState(state: CreateBudgetState) {
        showContent(state.content)
    }

    private fun showContent(content: EditBudgetContent) {
        val binding = binding
        // Removes the old watcher so repeated states do not stack listeners on the same field.
        amountFormatter?.let {
            binding.inputField.editText.removeTextChangedListener(it)
        }

        amountFormatter = AmountTextWatcher(
            binding.inputField.editText,
            content.budget.budgetSpending.currencyCode,
            currencyFormatter = currencyFormatter,
            listener = { value ->
                binding.actionButton.isEnabled = value.compareTo(BigDecimal.ZERO) == 1
            }
        )
            .also {
                binding.inputField.editText.addTextChangedListener(it)
            }
        binding.inputField.setText(content.budget.budgetSpending.value.toString())
        // Moves the cursor to the end of the new text only while the field has focus. A null text
        // counts as length 0.
        if (binding.inputField.editText.isFocused) {
            binding.inputField.editText.setSelection(binding.inputField.text?.length ?: 0)
        }
    }
}
