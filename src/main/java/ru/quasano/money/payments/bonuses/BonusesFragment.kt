/*
 * Shows a bottom sheet where the user enters how many bonuses to apply to a payment. Callers use
 * show or newInstance, which store the limits and amounts in the arguments bundle. The presenter
 * is built lazily from those arguments, attached in onStart and detached in onStop. Typed amounts
 * go from AmountTextWatcher to the presenter, which updates texts and the next button through the
 * BonusesViewContract methods. setAmount reports the final amount to the parent fragment and
 * closes the sheet.
 */
package ru.quasano.money.payments.bonuses

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.payment.AmountTextWatcher
import analytics4.AnalyticsListener
import bonuses2.BonusesPresenter as BonusesScreenPresenter
import bonuses2.BonusesTextFormatterImpl
import bonuses2.BonusesViewContract
import com.google.android.material.bottomsheet.BottomSheetBehavior
import coreres.R as CoreR
import paymentsui.R
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.core.view.fragments.YmBottomSheetFragment
import ru.evtatia.sdk.gui.widget.AutofitEditText
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import java.math.BigDecimal

class BonusesFragment : YmBottomSheetFragment(), BonusesViewContract, AmountTextWatcher.AmountChangeListener {

    /**
     * Must be assigned before the presenter is first read, because createPresenter passes it in
     * and reading an unset lateinit throws.
     */
    lateinit var analyticsSender: AnalyticsListener

    /**
     * Each view is looked up on first access. requireNotNull throws if the id is missing, so these
     * must only be read once the view has been created.
     */
    private val totalTextView: TextCaption1View by lazy { requireNotNull(findViewByIdInFragment(R.id.total)) }
    private val amountEditText: AutofitEditText by lazy { requireNotNull(findViewByIdInFragment(R.id.amount)) }
    private val descriptionTextView: TextCaption1View by lazy { requireNotNull(findViewByIdInFragment(R.id.description)) }
    private val nextButton: PrimaryButtonView by lazy { requireNotNull(findViewByIdInFragment(R.id.next_button)) }

    /**
     * Created once per fragment instance. onStart is the first code that reads it, so the
     * arguments and analyticsSender must be set by then.
     */
    private val presenter: BonusesScreenPresenter by lazy {
        createPresenter()
    }

    override fun getThemeResId(): Int = R.style.BonusesBottomSheet

    private fun createPresenter(): BonusesScreenPresenter {
        // Missing or non-BigDecimal arguments fall back to defaults. Applied, available and
        // payment amounts become zero, a null minimum becomes ZERO_AMOUNT, and a null maximum from
        // show becomes MAX_AMOUNT_LIMIT, that is 9999999.
        val bonusesApplying = arguments?.getSerializable(BONUSES_APPLYING_KEY) as? BigDecimal ?: BigDecimal.ZERO
        val minBonusesAmount = arguments?.getSerializable(MIN_BONUSES_AMOUNT_KEY) as? BigDecimal ?: ZERO_AMOUNT
        val maxBonusesAmount = arguments?.getSerializable(MAX_BONUSES_AMOUNT_KEY) as? BigDecimal ?: MAX_AMOUNT_LIMIT
        val availableBonusesAmount = arguments?.getSerializable(AVAILABLE_BONUSES_AMOUNT_KEY) as? BigDecimal ?: BigDecimal.ZERO
        val paymentAmount = arguments?.getSerializable(PAYMENT_AMOUNT_KEY) as? BigDecimal ?: BigDecimal.ZERO

        // Arguments follow the presenter's constructor order, with bonusesApplying first, which
        // differs from the newInstance parameter order.
        return BonusesPresenter(
            bonusesApplying,
            minBonusesAmount,
            maxBonusesAmount,
            availableBonusesAmount,
            paymentAmount,
            BonusesTextFormatterImpl(requireContext()),
            analyticsSender,
            Async.getScheduler()
        )
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        // onConfirm runs on every start, including a return from the background, and always right
        // after the view is attached.
        presenter.onConfirm()
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs once the dialog is on screen, when its bottom sheet container can be
        // found and expanded.
        dialog.setOnShowListener { onDialogShown(dialog, it) }
        return dialog
    }

    override fun setAmount(amount: BigDecimal) {
        (parentFragment as? BonusesApplyListener)?.onBonusesApplied(amount)
        close()
    }

    /**
     * Puts the text in the field, moves the cursor to its end and focuses it. setText also
     * triggers the text watcher added in initViews.
     */
    override fun setHint(value: String) {
        amountEditText.run {
            setText(value)
            setSelection(length())
            requestFocus()
        }
    }

    override fun onAmountChanged(amount: BigDecimal) {
        presenter.setBonusesAmount(amount)
    }

    fun close() {
        dismiss()
    }

    /**
     * Only re-enables the next button.
     */
    override fun resetInput() {
        nextButton.isEnabled = true
    }

    /**
     * Only disables the next button; no keyboard is shown here.
     */
    override fun showKeyboard() {
        nextButton.isEnabled = false
    }

    override fun setPrimaryText(value: CharSequence) {
        totalTextView.text = value
    }

    override fun setSecondaryText(value: CharSequence) {
        descriptionTextView.text = value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.bonuses_payments, container, false)
    }

    interface BonusesApplyListener {
        fun onBonusesApplied(amount: BigDecimal)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            manager: FragmentManager,
            minBonusesAmount: BigDecimal?,
            maxBonusesAmount: BigDecimal?,
            availableBonusesAmount: BigDecimal?,
            paymentAmount: BigDecimal,
            bonusesApplying: BigDecimal
        ): BonusesFragment {
            // Reuses a fragment already registered under FRAGMENT_TAG, or creates one if none
            // exists. Either way it gets a new arguments bundle.
            val fragment = (manager.findFragmentByTag(FRAGMENT_TAG) as? BonusesFragment)
                ?: BonusesFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(MIN_BONUSES_AMOUNT_KEY, minBonusesAmount)
                putSerializable(MAX_BONUSES_AMOUNT_KEY, maxBonusesAmount)
                putSerializable(AVAILABLE_BONUSES_AMOUNT_KEY, availableBonusesAmount)
                putSerializable(PAYMENT_AMOUNT_KEY, paymentAmount)
                putSerializable(BONUSES_APPLYING_KEY, bonusesApplying)
            }
            return fragment
        }

        @JvmStatic
        fun show(
            manager: FragmentManager,
            minBonusesAmount: BigDecimal?,
            maxBonusesAmount: BigDecimal?,
            availableBonusesAmount: BigDecimal?,
            paymentAmount: BigDecimal,
            bonusesApplying: BigDecimal
        ) {
            // Builds or reuses the fragment, then displays it with the same manager.
            newInstance(
                manager,
                minBonusesAmount,
                maxBonusesAmount,
                availableBonusesAmount,
                paymentAmount,
                bonusesApplying
            ).show(manager)
        }

        /**
         * Serves both as the default maximum in createPresenter and as the input cap given to
         * AmountTextWatcher.
         */
        val MAX_AMOUNT_LIMIT = BigDecimal(9999999)
        val ZERO_AMOUNT: BigDecimal = BigDecimal.ZERO

        private const val BONUSES_APPLYING_KEY = "bonusesApplying"
        private const val MIN_BONUSES_AMOUNT_KEY = "minBonusesAmount"
        private const val MAX_BONUSES_AMOUNT_KEY = "maxBonusesAmount"
        private const val AVAILABLE_BONUSES_AMOUNT_KEY = "availableBonusesAmount"
        private const val PAYMENT_AMOUNT_KEY = "paymentAmount"

        /**
         * The tag comes from the class's simple name and is used to find an already added
         * instance.
         */
        private val FRAGMENT_TAG: String = BonusesFragment::class.java.simpleName

        /**
         * The clicked view is ignored; only the presenter's next is called.
         */
        private fun onNextClicked(fragment: BonusesFragment, view: View) {
            fragment.presenter.next()
        }

        /**
         * Finds the sheet container by CoreR.id.bottom_sheet, clears its background and forces it
         * fully expanded. If the id isn't found, nothing changes.
         */
        private fun onDialogShown(dialog: Dialog, di: DialogInterface) {
            val bottomSheet = dialog.findViewById<View>(CoreR.id.bottom_sheet)
            if (bottomSheet != null) {
                bottomSheet.background = null
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun initViews() {
        nextButton.setOnClickListener { onNextClicked(this, it) }
        // The right action's label comes from resources, and tapping it calls presenter.reset.
        setRightAction(resources.getString(R.string.reset_bonuses_button)) {
            presenter.reset()
        }

        // The watcher receives the field, null as its second argument, MAX_AMOUNT_LIMIT as the
        // cap, and this fragment as the listener for onAmountChanged.
        amountEditText.addTextChangedListener(
            AmountTextWatcher(
                amountEditText,
                null,
                MAX_AMOUNT_LIMIT,
                this
            )
        )
    }
}
