/*
 * Runs the step of card activation in which the user types a ten-digit activation code, shown over
 * the card's image and number, and sends it to a view model shared with the host activity.
 * onViewCreated picks one of three modes from the cost argument. With no cost or a zero cost, the
 * code is submitted as soon as ten digits are typed. With a cost the balance covers, the button is
 * enabled at ten digits and the user taps it. With a cost above the balance, an error stays on
 * screen and submission is blocked. The host must implement OutOfScreenListener, which is told
 * whether the form has been scrolled away from its top.
 */
package ru.quasano.money.cards.activation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import account.AccountProvider
import resource.ids.GroupingTextWatcher
import app.datetime.format.MoneyFormatter
import ru.quasano.money.cards.activation.impl.CardActivationViewModelFactory
import ru.quasano.money.cards.api.model.Image
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.core.extensions.showKeyboard
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.images.loader.ImageLoader
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.utils.notice.showMessageRes
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher
import ru.evtatia.sdk.gui.widgetV2.card.ImageModel
import ru.evtatia.sdk.march.MarchViewModel
import valrinia.R
import toggle.widget.RegexInputFilter
import ui.binding.CardFormBinding
import card.validation.toCardView
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Step of activation in which user puts activation code and submits it.
 */
class ActivationCodeFragment : Fragment() {
    private val component = CardsFeatureComponentHolder.component

    @Inject
    lateinit var currencyFormatter: MoneyFormatter

    @Inject
    lateinit var viewModelFactory: CardActivationViewModelFactory

    @Inject
    lateinit var accountProvider: AccountProvider

    /**
     * Created on first use, after onCreate has injected viewModelFactory. It is scoped to the
     * activity under the key "CardActivation", so every fragment of that activity using the same
     * key gets the same instance.
     */
    private val viewModel: MarchViewModel<ActivationProcessState, ActivationState, ActivationOutcome> by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get("CardActivation", MarchViewModel::class.java)
                as MarchViewModel<ActivationProcessState, ActivationState, ActivationOutcome>
    }

    private var listener: OutOfScreenListener? = null
    private var binding: CardFormBinding? = null

    /**
     * Last text seen by the code watcher, saved in the instance state so that a restored text does
     * not count as a change.
     */
    private var previousCode: String? = null
    /**
     * Set to false only by showBalanceError; after that, the watcher keeps the button disabled
     * whatever is typed.
     */
    private var autoSubmitAllowed = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement OutOfScreenListener, or the cast throws
        // ClassCastException.
        listener = context as OutOfScreenListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any injected field or the view model is used.
        component.injectActivationCodeFragment(this)
        if (savedInstanceState != null)
            previousCode = savedInstanceState.getString(STATE_PREVIOUS_CODE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CardFormBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(STATE_PREVIOUS_CODE, previousCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cost = requireArguments().getSerializable(EXTRA_COST) as BigDecimal?
        setupCodeInput(cost)
        // A positive cost shows the price and is checked against the account balance. A null, zero
        // or negative cost hides the pay button and focuses the input, leaving the watcher to
        // submit by itself.
        cost?.takeIf { it > BigDecimal.ZERO }?.let {
            showCostInfo(it)
            if (it > accountProvider.account!!.accountInfo.balance) {
                showBalanceError()
            } else {
                setupSubmitButton()
            }
        } ?: run {
            // For a negative cost, the watcher's null-or-zero test fails, so there is no
            // auto-submit and no visible button.
            getBinding().payButton.setVisibleOrGone(false)
            focusCodeInput()
        }
        with(getBinding().cardDetails) {
            val cardViewModel = toCardView(
                requireContext(),
                arguments?.getParcelable(EXTRA_IMAGE)
            )
            setCardViewModel(cardViewModel)
            val cardImageSize: Int =
                resources.getDimensionPixelSize(R.dimen.ym_list_item_card_image_size)
            val frontCardImage: ImageModel? = cardViewModel.frontImage
            frontCardImage?.url?.takeIf { it.isNotEmpty() }?.let { url ->
                ImageLoader.getImageLoader(requireContext())
                    .loadUrl(url)
                    .resize(cardImageSize, cardImageSize)
                    .centerCrop()
                    .into(object : ImageLoader.ImageTarget {
                        override fun onBitmapLoaded(bitmap: Bitmap) {
                            // The callback may arrive after the view is destroyed, when the
                            // binding is null and the image is dropped.
                            val currentBinding = binding ?: return
                            // The bitmap arrives as a square of cardImageSize, centre-cropped, and
                            // becomes the card background with rounded corners.
                            currentBinding.cardDetails.background = RoundedBitmapDrawableFactory
                                .create(resources, bitmap).apply {
                                    cornerRadius =
                                        resources.getDimension(R.dimen.ym_card_corner_radius)
                                }
                        }
                    })
            }
            cardNumber = arguments?.getString(EXTRA_PAN)
        }

        // Reports true for any scrollY above 0, meaning part of the form has scrolled out of view,
        // and false once the form is back at the top.
        getBinding().scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                listener?.onOutOfScreenChanged(scrollY > 0)
            }
        )
        // Plays only on first creation; a recreated view appears without the fade.
        savedInstanceState ?: playEntranceAnimation()
    }

    private fun playEntranceAnimation() {
        // All three views fade from alpha 0 to 1 together over 225 ms.
        AnimatorSet().apply {
            duration = 225L
            interpolator = FastOutSlowInInterpolator()
            playTogether(
                createFadeAnimator(getBinding().payButton),
                createFadeAnimator(getBinding().titleText),
                createFadeAnimator(getBinding().inputField)
            )
            start()
        }

    }

    private fun createFadeAnimator(view: View): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
    }

    private fun setupCodeInput(cost: BigDecimal?) {
        with(getBinding().inputField.editText) {
            // allow only digits
            filters += RegexInputFilter("[^\\d ]*".toRegex())
            // add space after 5th digit
            val spaceAdder = GroupingTextWatcher(' ', 5, this)
            // Caps the text for ten digits; the limit counts the digits, not the inserted space.
            filters += spaceAdder.createLengthFilter(5 * 2)
            addTextChangedListener(spaceAdder)
            // enable button and run autoSubmit if all digits entered
            addTextChangedListener(object : SimpleTextWatcher() {
                // Runs on every text change, including the space that the grouping watcher
                // inserts.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Clears a shown error only when the text really differs from the last seen
                    // value.
                    if (previousCode != s.toString()) {
                        getBinding().inputField.setError(null)
                        previousCode = s.toString()
                    }
                    // Ten digits are needed whatever the spacing, because extractDigits drops
                    // every non-digit character.
                    if (autoSubmitAllowed && extractDigits().length == 5 * 2) {
                        getBinding().payButton.isEnabled = true
                        // compareTo is used because BigDecimal.equals also compares scale, so 0.00
                        // would not equal ZERO.
                        if (cost == null || cost.compareTo(BigDecimal.ZERO) == 0)
                            submitCode()
                    } else
                        getBinding().payButton.isEnabled = false
                }
            })
        }
        getBinding().inputField.setLabel(getString(R.string.ym_cards_code_label))
    }

    private fun setupSubmitButton() {
        // Starts disabled; the code watcher enables it once ten digits are present.
        getBinding().payButton.let { button ->
            button.isEnabled = false
            button.setOnClickListener {
                submitCode()
            }
        }
    }

    private fun extractDigits(): String {
        return getBinding().inputField.text.toString()
            .filter {
                it.isDigit()
            }
    }

    private fun showCostInfo(cost: BigDecimal) {
        getBinding().titleText.visibility = View.VISIBLE

        val formattedCost = currencyFormatter.formatTwoDigits(cost, YmCurrency("RUB"))

        val hintMessage = getString(R.string.ym_cards_activate_swipe_card_cost)
        // The template must contain the ^1 placeholder. expandTemplate puts the cost text in its
        // place, so the bold span runs from the placeholder's index for the length of the cost.
        // For example, "Cost ^1 per month" with "99,00 ₽" gives bold from 5 to 12.
        val boldStart = hintMessage.indexOf("^1")
        val boldEnd = formattedCost.length + boldStart

        val formattedMessage =
            SpannableStringBuilder(TextUtils.expandTemplate(hintMessage, formattedCost))
                .apply {
                    setSpan(StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

        getBinding().titleText.text = formattedMessage
    }

    /**
     * Sends the digits only, spaces removed, as an ActivationCodeEntered action.
     */
    private fun submitCode() {
        viewModel.handleAction(
            ActivationState.ActivationCodeEntered(extractDigits())
        )
    }

    /**
     * Show error under input field
     */
    fun showCodeError() {
        // Stays until the text changes, when the code watcher clears it.
        val errorMessage = getString(R.string.ym_cards_activate_wrong_code_error)
        getBinding().inputField.setError(errorMessage)
    }

    private fun showBalanceError() {
        // Blocks both the auto-submit and the button, since the cost cannot be paid.
        autoSubmitAllowed = false
        getBinding().payButton.isEnabled = false
        getView()?.showMessageRes(R.string.ym_cards_activation_insufficient_balance)
            // indefinite duration
            ?.setDuration(-2)
            ?.show()
    }

    private fun focusCodeInput() {
        getBinding().inputField.editText.requestFocus()
        getActivity().showKeyboard(getBinding().inputField.editText)
    }

    /**
     * Throws IllegalArgumentException if called while no view exists, after onDestroyView and
     * before onCreateView.
     */
    private fun getBinding() = requireNotNull(binding)

    /**
     * Listener is used to detect when fragment view is out of screen area
     */
    interface OutOfScreenListener {
        fun onOutOfScreenChanged(outOfScreen: Boolean)
    }

    companion object Factory {
        private const val EXTRA_PAN = "ru.quasano.money.extra.PAN"
        private const val EXTRA_COST = "ru.quasano.money.extra.COST"
        private const val EXTRA_IMAGE = "ru.quasano.money.extra.IMAGE"
        private const val STATE_PREVIOUS_CODE = "previousArrowPass"

        /**
         * Create fragment instance
         *
         * @param pan  card number
         * @param cost cost of card activation
         *
         * @return activation code fragment instance
         */
        fun newInstance(pan: String, cost: BigDecimal?, cardImage: Image?): ActivationCodeFragment {
            // The cost and image may be null. A null cost later selects the auto-submit mode.
            return ActivationCodeFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_PAN, pan)
                    putSerializable(EXTRA_COST, cost)
                    putParcelable(EXTRA_IMAGE, cardImage)
                }
            }
        }
    }
}
