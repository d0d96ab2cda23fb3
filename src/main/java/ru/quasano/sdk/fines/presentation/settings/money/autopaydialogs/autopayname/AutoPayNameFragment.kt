/*
 * Shows the auto-payment payer name dialog and acts as the LoginView for AutoPayNamePresenter. A
 * text watcher filters typed text, the cleaned result goes to presenter.onNameChanged, and the
 * presenter answers through setConfirmButtonEnabled. showUserName prefills the field and takes the
 * same watcher path. A confirm tap saves the name through the presenter and then notifies the
 * parent fragment captured in onAttach.
 */
package ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.common2.LayoutIds
import app.common2.StringIds
import app.common2.ViewIds
import ru.quasano.sdk.fines.presentation.BaseDialogFragment
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import app.checkout.LinkSpanHelper
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher
import app.auth4.LoginView

class AutoPayNameFragment : BaseDialogFragment<AutoPayNamePresenter>(), LoginView {
    private lateinit var onConfirmClickListener: OnConfirmClickListener

    @InjectPresenter
    lateinit var presenter: AutoPayNamePresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalStateException unless the parent fragment implements
        // OnConfirmClickListener, which includes the case where there is no parent fragment at
        // all.
        if (parentFragment !is OnConfirmClickListener)
            throw IllegalStateException("Parent fragment not implement OnConfirmClickListener")
        else onConfirmClickListener = parentFragment as OnConfirmClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.autoPayName, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupAgreementText()
    }

    /**
     * setText fires the watcher added in initViews, so a prefilled name is filtered and validated
     * just like typed input.
     */
    override fun showUserName(userName: String) {
        requireView().findViewById<TextInputView>(ViewIds.nameInput).editText.setText(userName)
    }

    override fun setConfirmButtonEnabled(enabled: Boolean) {
        requireView().findViewById<PrimaryButtonView>(ViewIds.confirmButton).isEnabled = enabled
    }

    private fun initViews() {
        requireView().findViewById<TextInputView>(ViewIds.nameInput).editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // onlyRu becomes true as soon as any character outside the kept set is dropped,
                // while sb collects the characters that stay.
                var onlyRu = false
                val sb = StringBuilder()
                var i = 0
                // Keep only Cyrillic letters, whitespace and hyphens
                while (i < editable.length) {
                    val c = editable[i]
                    if (Character.UnicodeBlock.of(c) != Character.UnicodeBlock.CYRILLIC && !c.isWhitespace() && c != '-') {
                        onlyRu = true
                    } else {
                        sb.append(c)
                    }
                    i++
                }
                val cleanedText = sb.toString()
                // The field is rewritten only when something was dropped. setText re-enters this
                // callback, but that second pass drops nothing, so it stops there. Example: "аб-в
                // 9" becomes "аб-в " and the cursor moves to 5, the end of the cleaned text.
                if (onlyRu) {
                    requireView().findViewById<TextInputView>(ViewIds.nameInput).editText.setText(cleanedText)
                    requireView().findViewById<TextInputView>(ViewIds.nameInput).editText.setSelection(cleanedText.length, cleanedText.length)
                }
                // The presenter receives the cleaned text on every change, never the raw input.
                presenter.onNameChanged(cleanedText)
            }
        })
        requireView().findViewById<PrimaryButtonView>(ViewIds.confirmButton).setOnClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(ignoredView: View) {
        // The name is saved before the parent is told, so it is already stored when the parent
        // reacts.
        presenter.saveName()
        onConfirmClickListener.onConfirmed()
    }

    private fun setupAgreementText() {
        val offerText = getString(StringIds.textLink)
        val agreementTextSpannable = SpannableStringBuilder(getString(StringIds.agreeWhenPressButton))
        // Marks the offer substring inside the agreement string as a link whose tap runs
        // onAgreementLinkClick.
        LinkSpanHelper.setClickableSpan(
            activity,
            agreementTextSpannable,
            offerText,
            ::onAgreementLinkClick
        )
    }

    private fun onAgreementLinkClick(ignoredView: View) {
        presenter.openRules()
    }

    @ProvidePresenter
    fun providePresenter(): AutoPayNamePresenter = getPresenterLazy()

    interface OnConfirmClickListener {
        fun onConfirmed()
    }

    companion object {
        @JvmStatic
        fun newInstance(): AutoPayNameFragment {
            return AutoPayNameFragment()
        }
    }
}
