/*
 * Shows the SMS code screen. Once four characters are entered the confirm button can be used, and
 * it forwards the trimmed code to SMSValidationPresenter; the back title asks the presenter to
 * request phone validation again. Presenter state is saved and restored through the fragment's
 * bundle, and activity results and authorization launches go to the presenter's
 * moneyTokenDelegate. newInstance stores ConfirmData in the arguments under "CONFIRM_DATA".
 */
package ru.quasano.sdk.fines.presentation.phonevalidation.money.sms

import payment.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.checkout.LinkSpanHelper
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.common2.LayoutIds
import app.common2.ViewIds
import ru.quasano.sdk.fines.presentation.BaseFragment
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextTitle1View
import sms.view.SmsValidationView

class SMSValidationFragment : BaseFragment<SMSValidationPresenter>(), SmsValidationView {

    @InjectPresenter lateinit var presenter: SMSValidationPresenter

    override fun getScreenTitle(): String? = "Код из смс"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When the delegate reports the result as handled, super is skipped; the lambda, which
        // finishes the host activity, is passed for the delegate to invoke.
        if (!presenter.moneyTokenDelegate.handleActivityResult(requestCode, resultCode, data) {
            requireActivity().finish()
        }) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun openAuthorization(url: String, parameters: ByteArray, redirectUrl: String) {
        presenter.moneyTokenDelegate.startAuthorization(this, url, parameters, redirectUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment has a saved bundle, so a fresh one keeps the presenter's
        // initial state.
        if (null != savedInstanceState) {
            this.presenter.restoreState(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        return inflater.inflate(LayoutIds.fragmentSmsValidation, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        this.presenter.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The top bar's toolbar becomes the support action bar, so the host activity must be a
        // BaseActivity or the cast throws.
        val tbd = requireView().findViewById<TopBarDefault>(ViewIds.topBar)
        tbd.title = getScreenTitle()

        (activity as BaseActivity<*>).setSupportActionBar(tbd.getToolbar())

        val input = requireView().findViewById<TextInputView>(ViewIds.codeInput)
        input.inputLayout.isHintAnimationEnabled = false
        input.editText.requestFocus()

        requireView().findViewById<TextTitle1View>(ViewIds.backTitle).setOnClickListener(LinkSpanHelper.OnClickHandler {
            presenter.requestPhoneValidation()
        })

        requireView().findViewById<PrimaryButtonView>(ViewIds.confirmButton).setOnClickListener(LinkSpanHelper.OnClickHandler {
            // Sends trimmed text, whereas the enable check below counts the raw length, so "123 "
            // enables the button yet submits "123".
            presenter.validatePhoneBySMS(input.text.toString().trim())
        })

        input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Trimming on focus gain removes stray spaces before the user goes on typing.
                input.text = input.text.toString().trim()
            }
        }

        // the confirm button becomes available once at least 4 characters are entered
        input.editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                requireView().findViewById<PrimaryButtonView>(ViewIds.confirmButton).isEnabled = s.toString().length >= 4
            }
        })
    }

    override fun showLoading() {
        requireView().findViewById<TextInputView>(ViewIds.codeInput).editText.requestFocus()
    }

    override fun hideLoading() {
        requireView().findViewById<TextInputView>(ViewIds.codeInput).requestFocus()
    }

    @ProvidePresenter
    fun providePresenter(): SMSValidationPresenter {
        // Moxy calls this through the generated binder to get the presenter instance, which comes
        // from the base fragment's getPresenter.
        return getPresenter()
    }

    companion object {

        @JvmStatic
        fun newInstance(confirmData: ConfirmData): SMSValidationFragment {
            val fragment = SMSValidationFragment()

            val args = Bundle()
            args.putParcelable("CONFIRM_DATA", confirmData)

            fragment.arguments = args
            return fragment
        }
    }
}
