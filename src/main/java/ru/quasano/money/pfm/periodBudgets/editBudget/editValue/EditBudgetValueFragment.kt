/*
 * This fragment shows a form for changing a budget's amount and returns to the calling activity
 * once the change is done. The budget and period come from the host activity's intent and are
 * handed to the view model factory. onViewCreated sets up the toolbar and the input field, then
 * registers the state and effect handlers. Each Content state rebuilds the amount watcher on the
 * input field. Submit sends the watcher's amount as a SubmitAmount action. A Completed effect sets
 * an OK result carrying a message, then closes the activity. The binding and the watcher are tied
 * to the view's lifetime, so neither is valid before onCreateView.
 */
package ru.quasano.money.pfm.periodBudgets.editBudget.editValue

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import budgetEdit.EditBudgetContent
import app.binding2.TextInputFormBinding
import app.datetime.format.MoneyFormatter
import app.payment.AmountTextWatcher
import java.math.BigDecimal
import javax.inject.Inject
import app.common.messages.ResourceFailureMessageProvider
import repository.BudgetRepository
import ru.quasano.money.core.extensions.hideKeyboard
import ru.quasano.money.core.extensions.showKeyboard
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod
import ru.evtatia.sdk.gui.utils.extensions.g
import ru.evtatia.sdk.gui.utils.extensions.p
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.j
import app.resources.first.IconResources
import app.resources.first.SharedResources
import texts.CreateBudgetStrings

class EditBudgetValueFragment : Fragment() {

    /**
     * These fields must be set before onViewCreated first touches the view model, because reading
     * a lateinit property earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: BudgetRepository

    @Inject
    lateinit var currencyFormatter: MoneyFormatter

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    /**
     * Built on first use from the host activity's intent. A missing or wrongly typed extra becomes
     * null, and the factory turns that into the Empty state.
     */
    private val factory by lazy {
        val budget = activity?.intent?.getParcelableExtra<Parcelable>("ru.quasano.money.pfm.periodBudgets.editBudget.extra.BUDGET") as? MyBudgetItem
        val period = activity?.intent?.getParcelableExtra<Parcelable>("ru.quasano.money.pfm.periodBudgets.editBudget.extra.PERIOD") as? SpendingPeriod
        EditBudgetValueViewModelFactoryImpl(
            budget,
            period,
            repository,
            analyticsSender
        )
    }

    private val viewModel by lazy {
        // It asks for RuntimeViewModel, the only class the factory accepts, and the cast supplies
        // the state, action and effect types.
        ViewModelProvider(this, factory)[RuntimeViewModel::class.java]
                as RuntimeViewModel<EditBudgetValueState, EditBudgetValueAction, EditBudgetValueEffect>
    }

    private var _binding: TextInputFormBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window requireNotNull throws
     * IllegalArgumentException.
     */
    private val binding get() = requireNotNull(_binding)

    private val errorMessageRepository by lazy {
        ResourceFailureMessageProvider(resources)
    }

    /**
     * Stays null until the first Content state arrives, and each later Content replaces it.
     */
    private var amountFormatter: AmountTextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TextInputFormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the reference lets the destroyed view hierarchy be released while the fragment
        // instance itself lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initViews()
        // It passes the view lifecycle owner, the state and effect handlers, and a trailing lambda
        // that shows the default error title in a snackbar.
        viewModel.j(
            this.viewLifecycleOwner,
            this::showState,
            this::showEffect
        ) {
            showSnackbarWithMessage(getString(SharedResources.error_code_default_title)).show()
        }
    }

    private fun onSubmitClick(view: View) {
        // The keyboard is hidden before the action is sent, so it does not cover the progress or a
        // result snackbar.
        activity?.hideKeyboard()
        viewModel.i(
            EditBudgetValueAction.SubmitAmount(
                amountFormatter?.amount ?: BigDecimal.ZERO
            )
        )
    }

    private fun showState(state: EditBudgetValueState) {
        when (state) {
            is EditBudgetValueState.Empty -> {
                // Empty is the starting state when the budget or period was missing from the
                // intent, so a load error replaces the form.
                showError()
            }

            is EditBudgetValueState.Loading -> {
                binding.actionButton.showProgress(true)
            }

            is EditBudgetValueState.Content -> {
                binding.actionButton.showProgress(false)
                showContent(state.content)
            }
        }
    }

    private fun showError() {
        with(binding.emptyState) {
            p()
            binding.contentLayout.g()
            setIcon(
                AppCompatResources.getDrawable(
                    requireContext(),
                    IconResources.short_custom_arrow_left_24
                )
            )
            setTitle(getString(CreateBudgetStrings.loadError))
        }
    }

    private fun showEffect(effect: EditBudgetValueEffect) {
        when (effect) {
            is EditBudgetValueEffect.ErrorNotification -> {
                // The failure is turned into text by the resource-based provider and shown as an
                // error notice.
                val notice = Notice.createError(errorMessageRepository.getFailureMessage(effect.failure))
                showNoticeSnackbar(notice).show()
            }

            is EditBudgetValueEffect.Completed -> {
                // With no attached activity the completion is ignored. Otherwise the activity
                // returns RESULT_OK with a confirmation message in the extra and closes.
                activity?.let {
                    val intent = Intent().apply {
                        putExtra("ru.quasano.money.pfm.periodBudgets.editBudget.extra.EDIT_BUDGET_MESSAGE", it.getString(CreateBudgetStrings.filledCompleted))
                    }
                    it.setResult(RESULT_OK, intent)
                    it.finish()
                }
            }
        }
    }

    private fun showContent(content: EditBudgetContent) {
        with(binding) {
            emptyState.g()
            contentLayout.p()

            // Detaching the previous watcher stops repeated Content states from stacking watchers
            // that would all react to the same edits.
            amountFormatter?.let { inputField.editText.removeTextChangedListener(it) }
            amountFormatter = AmountTextWatcher(
                editText = inputField.editText,
                currency = content.budget.budgetSpending.currencyCode,
                currencyFormatter = currencyFormatter,
                listener = { amount ->
                    actionButton.isEnabled = amount > BigDecimal.ZERO
                }
            )
            inputField.editText.addTextChangedListener(amountFormatter)

            // Setting the text after the watcher is attached lets it format the initial value and
            // set the button state. An amount already in the field is kept rather than replaced.
            val currentText = inputField.text?.toString()
            inputField.setText(
                if (currentText.isNullOrEmpty()) content.budget.budgetSpending.value.toString() else currentText
            )

            // Puts the cursor after the last character, so a text of length 5 gets the cursor at
            // index 5 and typing continues after the filled amount.
            if (inputField.editText.isFocused) {
                inputField.editText.setSelection(inputField.text?.length ?: 0)
            }
        }
    }

    private fun initToolbar() {
        (activity as AppCompatActivity).supportActionBar?.run {
            title = getString(CreateBudgetStrings.action_edit)
            setHomeAsUpIndicator(IconResources.short_custom_arrow_left_24)
        }
    }

    private fun initViews() {
        val editText = binding.inputField.editText
        // Asks for a numeric keyboard that also allows a decimal separator.
        editText.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        // Focus and the keyboard come up as soon as the form opens, so the amount can be typed
        // without a tap.
        editText.requestFocus()
        activity?.showKeyboard(editText)
        binding.actionButton.setOnClickListener(this::onSubmitClick)
    }

}
