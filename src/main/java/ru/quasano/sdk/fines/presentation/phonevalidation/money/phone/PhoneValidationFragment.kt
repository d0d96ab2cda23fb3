/*
 * Lets the user enter a phone number for a fine. The number goes through a Russian phone mask, and
 * the continue button is enabled only when the unformatted text has length 12. Pressing continue
 * sends that unformatted text to presenter.validatePhone. A link inside the offer text calls
 * presenter.showRules. The presenter saves its state into the fragment's bundle and restores it
 * when the fragment is recreated. showLoading and showContent only show messages through the host
 * activity.
 */
package ru.quasano.sdk.fines.presentation.phonevalidation.money.phone

import payment.BaseActivity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.checkout.LinkSpanHelper
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import fines.ui.FinePhoneValidationView
import app.common2.LayoutIds
import app.common2.StringIds
import app.common2.ViewIds
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.presentation.BaseFragment
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.tinkoff.decoro.watchers.FormattedTextChangeListener
import app.mask.MaskWatcher

class PhoneValidationFragment : BaseFragment<PhoneValidationPresenter>(),
    FinePhoneValidationView {

    @InjectPresenter
    lateinit var presenter: PhoneValidationPresenter

    @ProvidePresenter
    fun createPresenter(): PhoneValidationPresenter = getPresenter()

    /**
     * The title is a fixed Russian string, not a string resource.
     */
    override fun getScreenTitle(): String? = "Номер телефона"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on recreation, when a saved bundle exists. It comes after super.onCreate,
        // so it relies on the presenter being bound by then.
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.phoneValidationFragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes into the same bundle that onCreate later passes to restoreState.
        presenter.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TopBarDefault>(ViewIds.topBar).apply {
            title = getScreenTitle()
            (activity as BaseActivity<*>).setSupportActionBar(toolbar)
        }

        requireView().findViewById<TextInputView>(ViewIds.phoneInput).apply {
            inputLayout.setHintAnimationEnabled(false)
        }
        // Focus is requested before the focus listener further down is attached.
        requireView().findViewById<TextInputView>(ViewIds.phoneInput).editText.requestFocus()

        // The second MaskImpl argument marks the mask as terminated, so the field takes no input
        // beyond the mask's slots.
        val maskWatcher = MaskWatcher(
            MaskImpl(PredefinedSlots.RUS_PHONE_NUMBER, true)
        )
        maskWatcher.installOn(requireView().findViewById<TextInputView>(ViewIds.phoneInput).editText)

        maskWatcher.setCallback(object : FormattedTextChangeListener {
            // This runs after each formatting pass, so the button follows every edit. Its state
            // before the first edit comes from the layout.
            override fun onTextFormatted(formatter: FormatWatcher, newFormattedText: String) {
                // The button is enabled only for a complete number
                requireView().findViewById<PrimaryButtonView>(ViewIds.continueButton).isEnabled =
                    formatter.mask.toUnformattedString().length == 12
            }

            // Returning false lets every change be formatted; returning true would cancel
            // formatting.
            override fun beforeFormatting(oldValue: String, newValue: String): Boolean {
                return false
            }
        })

        requireView().findViewById<TextInputView>(ViewIds.phoneInput).setOnFocusChangeListener { v, hasFocus ->
            handlePhoneFocusChange(v, hasFocus)
        }

        requireView().findViewById<PrimaryButtonView>(ViewIds.continueButton)
            .setOnClickListener(LinkSpanHelper.OnClickHandler {
                // The watcher is passed in so the click reads the mask's current unformatted text.
                handleContinueClick(maskWatcher, it)
            })

        // EULA Link
        val offerName = getString(StringIds.finesSdkEula)
        // The EULA name is inserted into the offer text. setClickableSpan then finds that same
        // name inside the text and makes it clickable.
        val text = getString(StringIds.offertaText, offerName)

        val offerTextSpannable = SpannableStringBuilder(text)
        LinkSpanHelper.setClickableSpan(
            activity,
            offerTextSpannable,
            offerName,
            LinkSpanHelper.OnClickHandler {
                handleEulaClick(it)
            }
        )

        requireView().findViewById<TextView>(ViewIds.offerText).apply {
            setText(offerTextSpannable)
            // ClickableSpan clicks in a TextView register only with LinkMovementMethod set.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Moves focus back to the phone field and shows the invalid-phone message.
     */
    override fun showLoading() {
        requireView().findViewById<TextInputView>(ViewIds.phoneInput).requestFocus()
        (activity as BaseActivity<*>).showSuccessMessage(
            getString(StringIds.invalidPhoneMessage)
        )
    }

    /**
     * Shows the common error message through the host activity.
     */
    override fun showContent() {
        (activity as BaseActivity<*>).showSuccessMessage(
            getString(StringIds.commonErrorMessage)
        )
    }

    private fun handleContinueClick(watcher: MaskWatcher, v: View?) {
        // The unformatted text is sent without its spaces and separators.
        presenter.validatePhone(watcher.mask.toUnformattedString().trim().toString())
    }

    private fun handleEulaClick(v: View?) {
        presenter.showRules()
    }

    // Prefills the country code when the empty field gains focus
    private fun handlePhoneFocusChange(v: View?, hasFocus: Boolean) {
        // The prefix is set only when the field is empty, so text already typed is kept; the "+7 "
        // then passes through the mask watcher.
        if (hasFocus && TextUtils.isEmpty(requireView().findViewById<TextInputView>(ViewIds.phoneInput).text.toString())) {
            requireView().findViewById<TextInputView>(ViewIds.phoneInput).setText("+7 ")
        }
    }

    companion object Factory {

        private const val DATA_FINE = "fine"

        @JvmStatic
        fun createInstance(fine: StateChargesGetResponse.Item?): PhoneValidationFragment =
            PhoneValidationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(DATA_FINE, fine)
                }
            }
    }

}
