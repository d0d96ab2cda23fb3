/*
 * Shows the auto-payment info dialog. It inflates its layout, passes taps on the enable button to
 * the parent fragment, and turns part of an agreement caption into a link that opens the rules
 * through AutoPayInfoPresenter. onAttach captures the parent as the listener first, and
 * onViewCreated then wires the button and the caption, so the listener is set before any click can
 * arrive. The presenter field is filled through the binder, which calls providePresenter.
 */
package ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayinfo

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import markers.SecondaryMarker
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.common2.LayoutIds
import app.common2.StringIds
import app.common2.ViewIds
import ru.quasano.sdk.fines.presentation.BaseDialogFragment
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AutoPayInfoPresenter
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import app.checkout.LinkSpanHelper

class AutoPayInfoFragment : BaseDialogFragment<AutoPayInfoPresenter>(), SecondaryMarker {
    private lateinit var onAutoPayEnableClickListener: OnAutoPayEnableClickListener

    @InjectPresenter
    lateinit var presenter: AutoPayInfoPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent must implement OnAutoPayEnableClickListener, otherwise attaching throws
        // IllegalStateException. A fragment added directly to the activity has a null
        // parentFragment, so it also fails here.
        if (parentFragment !is OnAutoPayEnableClickListener)
            throw IllegalStateException("Parent fragment not implement OnAutoPayEnableClickListener")
        else onAutoPayEnableClickListener = parentFragment as OnAutoPayEnableClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.autoPayInfo, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupAgreementText()
    }

    private fun initViews() {
        requireView().findViewById<PrimaryButtonView>(ViewIds.enableAutoPayButton).setOnClickListener(::onAutoPayEnableClick)
    }

    private fun onAutoPayEnableClick(ignoredView: View) {
        onAutoPayEnableClickListener.onAutoPayEnabled()
    }

    private fun setupAgreementText() {
        val offerText = getString(StringIds.textLink)
        val agreementTextSpannable = SpannableStringBuilder(getString(StringIds.agreeWhenPressButton))
        // LinkSpanHelper receives the agreement text, the offer substring to make clickable and
        // onAgreementLinkClick as the tap callback.
        LinkSpanHelper.setClickableSpan(
            activity,
            agreementTextSpannable,
            offerText,
            ::onAgreementLinkClick
        )
        requireView().findViewById<TextCaption1View>(ViewIds.agreementText).text = agreementTextSpannable
        // Without LinkMovementMethod the TextView does not pass taps to clickable spans, so the
        // rules link would not respond.
        requireView().findViewById<TextCaption1View>(ViewIds.agreementText).movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onAgreementLinkClick(ignoredView: View) {
        presenter.openRules()
    }

    /**
     * The binder's providePresenter calls this, and the instance comes from the base class's
     * getPresenterLazy.
     */
    @ProvidePresenter
    fun providePresenter(): AutoPayInfoPresenter = getPresenterLazy()

    interface OnAutoPayEnableClickListener {
        fun onAutoPayEnabled()
    }

    companion object {
        @JvmStatic
        fun newInstance(): AutoPayInfoFragment {
            return AutoPayInfoFragment()
        }
    }
}
