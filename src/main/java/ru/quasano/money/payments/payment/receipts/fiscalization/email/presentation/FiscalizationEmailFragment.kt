/*
 * Collects an email address for a fiscal receipt. Typing is sent to the view model through
 * onEmailChanged, and the Next button calls next. The view model's state returns through
 * observeState and render, which update the field, the button and the error text. A Finished state
 * ends the host activity with RESULT_OK and the email in the result intent. The field's hint,
 * label and length limit come from the TextAdditionalInfoElement argument.
 */
package ru.quasano.money.payments.payment.receipts.fiscalization.email.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding3.FiscalizationEmailBinding
import app.fragment.ViewModelFactoryAware
import app.resources.third.UrlOpener
import app.webflow.WebFlowDelegate
import common.extensions.toSpanned
import email.EmailInput
import email.EmailViewModel
import email.form.EmailFormState
import io.you.money.R
import ru.quasano.money.core.utils.text.Spans
import ru.quasano.money.payments.api.model.TextAdditionalInfoElement
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher

class FiscalizationEmailFragment : Fragment(), ViewModelFactoryAware {

    /**
     * This is lazy because the factory arrives through setViewModelFactory. Accessing it earlier
     * throws UninitializedPropertyAccessException from the lateinit field.
     */
    private val fiscalizationViewModel: EmailInput by lazy {
        ViewModelProvider(this, viewModelFactory)[EmailViewModel::class.java]
    }

    /**
     * The binding is held only between onCreateView and onDestroyView. Outside that span,
     * requireBinding throws IllegalArgumentException.
     */
    private var binding: FiscalizationEmailBinding? = null
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    private val additionalInfo: TextAdditionalInfoElement by lazy {
        requireNotNull(arguments?.getParcelable<TextAdditionalInfoElement>("ru.quasano.money.extra.EXTRA_ADDITIONAL_INFO"))
    }
    private val requireBinding: FiscalizationEmailBinding
        get() {
            return requireNotNull(binding)
        }

    /**
     * This must be set before onViewCreated, because initViews passes it to WebFlowDelegate.
     */
    lateinit var webManager: UrlOpener

    private var email: String = ""

    override fun setViewModelFactory(factory: ViewModelProvider.Factory) {
        this.viewModelFactory = factory
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FiscalizationEmailBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeState()
    }

    private fun observeState() {
        // Observation is bound to viewLifecycleOwner, so it stops with the view, and a recreated
        // view receives the current state again.
        fiscalizationViewModel.state.observe(viewLifecycleOwner) { fiscalizationEmailFormState ->
            fiscalizationEmailFormState?.let { state ->
                render(state)
            }
        }
    }

    private fun render(state: EmailFormState) {
        // The error is cleared first so its text shows only while the state is EmailInvalid.
        // EmailInvalid leaves the button as the previous state set it.
        requireBinding.email.inputLayout.error = null
        when (state) {
            is EmailFormState.EmailNotFilled -> {
                setEmailText(state.email)
                requireBinding.nextButton.isEnabled = false
            }

            is EmailFormState.EmailFilled -> {
                setEmailText(state.email)
                requireBinding.nextButton.isEnabled = true
            }

            is EmailFormState.EmailInvalid -> {
                setEmailText(state.email)
                requireBinding.email.inputLayout.error = getString(R.string.fiscalization_email_not_valid_hint)
            }

            is EmailFormState.Finished -> {
                finishWithEmail(state.email)
            }
        }
    }

    private fun finishWithEmail(email: String) {
        requireActivity().apply {
            setResult(Activity.RESULT_OK, Intent().putExtra("ru.quasano.money.extra.EMAIL", email))
            finish()
        }
    }

    private fun setEmailText(value: String) {
        // Skipping equal text matters because setText fires afterTextChanged, which would send the
        // same email back to the view model and reset the cursor on every render.
        if (value != requireBinding.email.editText.text.toString()) {
            requireBinding.email.editText.setText(value)
        }
    }

    private fun initViews() {
        requireBinding.email.apply {
            hint = additionalInfo.hint
            label = additionalInfo.label
            additionalInfo.maxLength?.let {
                // This replaces any existing filters. For example, a maxLength of 64 limits the
                // field to 64 characters, and a null maxLength adds no filter.
                this.editText.filters = arrayOf(InputFilter.LengthFilter(it.toInt()))
            }
            this.editText.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    fiscalizationViewModel.onEmailChanged(s.toString())
                }
            })
        }

        requireBinding.apply {
            termsAndConditions.movementMethod = LinkMovementMethod.getInstance()
            // The resource is parsed into a Spanned and copied into a SpannableString so its URL
            // spans can be swapped for ones that open links through WebFlowDelegate.
            // LinkMovementMethod makes those spans clickable.
            val text = SpannableString(getString(R.string.fiscalization_terms_and_conditions).toSpanned())
            Spans.replaceUrlSpansWithListener(text, WebFlowDelegate(webManager))

            termsAndConditions.text = text

            nextButton.setOnClickListener {
                fiscalizationViewModel.next()
            }
        }
    }

    companion object {
        /**
         * The argument key must match the one that additionalInfo reads.
         */
        fun newInstance(additionalInfo: TextAdditionalInfoElement) = FiscalizationEmailFragment().apply {
            this.arguments = Bundle().apply {
                this.putParcelable("ru.quasano.money.extra.EXTRA_ADDITIONAL_INFO", additionalInfo)
            }
        }
    }
}
