/*
 * Shows the P2P transfer form, with a recipient field that searches as it is edited, an amount
 * field and a recipient ambiguity alert, and hands parsing, search and form building to a
 * TransferPresenter. The presenter is created in onCreate, attached in onStart and detached in
 * onStop. Its state is restored from the fragment arguments on inflate and saved into the outgoing
 * Bundle. Once a contacts integration is supplied, the presenter's submitRecipient becomes the
 * phone-recipient callback, and on completion a passed contact Uri is searched or the clipboard is
 * offered.
 */
package ru.quasano.money.transfers.p2p.view

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import io.you.money.R
import com.google.android.material.appbar.AppBarLayout
import transfer.view.TransferPresenter
import transfer.view.TransferView
import app.p2p.transfer.BundleOperationStorage
import app.p2p.transfer.ContactTypeDetector
import app.p2p.transfer.P2pTransferPresenter
import app.p2p.transfer.WalletRecipientNameProvider
import app.utils.extensions.showAlertDialog
import app.util3.EditTextUtils
import app.contacts.di.RecipientByPhoneCallbacks
import contacts2.ContactViewModel
import contacts2.ContactsIntegrationTarget
import extensions.fromMap
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.core.utils.text.phone.PhoneNumberDetectionWatcher
import ru.quasano.money.model.Operation
import ru.quasano.money.model.OperationParcelable
import ru.quasano.money.model.PayeeIdentifierType
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.payments.payment.SimplePaymentFragment
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import com.vk.core.extensions.hide
import com.vk.core.extensions.isVisible
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.evtatia.sdk.gui.widgetV2.informer.InformerAlertView
import java.math.BigDecimal

/**
 * UI, implementing UI logic of P2P-transfer feature.
 */
class P2pFragment : SimplePaymentFragment(), TransferView, ContactsIntegrationTarget {

    /**
     * Assigned in onCreate; lateinit access before that throws, so every use below assumes
     * onCreate has run.
     */
    private lateinit var presenter: TransferPresenter
    private lateinit var destination: TextInputView
    private lateinit var appbarLayout: AppBarLayout
    private lateinit var recipientAmbiguityAlert: InformerAlertView

    /**
     * Null means no contacts screen is attached, which also turns off query forwarding in
     * showSearchResult.
     */
    private var contactsIntegration: RecipientByPhoneCallbacks? = null

    /**
     * Lazy because the nav host can only be found through the activity once the fragment is
     * attached; the first access fixes the controller.
     */
    private val navControllerLazy = lazy {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
    }

    /**
     * Scoped to the recipient-by-phone nav graph's store owner, so the ViewModel is shared with
     * that graph's screens; NavController throws if that graph is not on the back stack.
     */
    private val contactsFilterViewModelLazy = lazy {
        ViewModelProvider(getNavController().getViewModelStoreOwner(R.id.transfers_recipient_by_phone_nav_graph)).get(ContactViewModel::class.java)
    }

    /**
     * A contact Uri from the arguments wins; the clipboard is consulted only when none was passed.
     */
    private fun checkForContactUri() {
        val contactUri = arguments?.getString("ru.quasano.money.extra.CONTACT_URI")
        if (contactUri != null) {
            presenter.search(contactUri)
        } else {
            pasteFromClipboard()
        }

    }

    private fun pasteFromClipboard() {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboard.hasPrimaryClip()) {
            // Only the first clip item is read; a null clip or non-text item becomes an empty
            // string, which is still passed to the presenter.
            val item = clipboard.primaryClip?.getItemAt(0)
            presenter.handleData(item?.text?.toString().orEmpty())
        }
    }

    private fun createPresenter(): TransferPresenter {
        val nameProvider = WalletRecipientNameProvider(requireContext())
        val contactTypeDetector = ContactTypeDetector()
        return P2pTransferPresenter(this, nameProvider, contactTypeDetector, analyticsSender)
    }

    private fun getContactsFilterViewModel(): ContactViewModel {
        return contactsFilterViewModelLazy.value
    }

    /**
     * Never null, so the validity checks can treat an empty string as a missing recipient.
     */
    private fun getDestinationText(): String {
        return EditTextUtils.getTextOrEmpty(destination.editText)
    }

    /**
     * Initialize view fields.
     */
    private fun bindViews(view: View) {
        with(view) {
            destination = findViewById(R.id.who)
            appbarLayout = findViewById(R.id.title)
            recipientAmbiguityAlert = findViewById(R.id.recipient_ambiguity_alert)
        }

        initAmountView()

        setHint(R.string.p2p_form_amount_hint)
        val textInput = destination.editText
        // Watchers run in the order added: validation, phone-number detection, then alert hiding
        // and search.
        textInput.addTextChangedListener(validationTextWatcher)
        textInput.addTextChangedListener(PhoneNumberDetectionWatcher(false, textInput))
        textInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Hiding before each change keeps a stale alert from blocking isHiddenAmountValid
                // after the recipient is edited.
                recipientAmbiguityAlert.hide()
            }

            override fun afterTextChanged(s: Editable) {
                // Runs on programmatic edits too, so setting the phone number in inflateContent
                // also starts a search.
                presenter.search(s.toString())
            }
        })
        textInput.setOnEditorActionListener(editorActionListener)
    }

    private fun getNavController(): NavController {
        return navControllerLazy.value
    }

    /**
     * Needs the presenter, so it must come after onCreate; with null the field is cleared and no
     * callbacks are registered.
     */
    override fun setContactsIntegration(contactsIntegration: RecipientByPhoneCallbacks?) {
        this.contactsIntegration = contactsIntegration
        contactsIntegration?.requestRecipientByPhone(presenter::submitRecipient)
        contactsIntegration?.whenCompleted { checkForContactUri() }
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?) {
        // With attachToRoot set to true, inflate returns the container itself, so bindViews looks
        // up the ids across the whole container.
        val root = inflater.inflate(R.layout.fragment_p2p, container, true)

        bindViews(root)

        // Both factory methods always set a Bundle, and restoring presenter state depends on it.
        val arguments = arguments ?: throw IllegalArgumentException("no arguments provided")
        presenter.restoreState(BundleOperationStorage(arguments))
        analyticsSender.onEvent(getAnalyticsEvent())

        val phoneNumber = arguments.getString("ru.quasano.money.extra.RECIPIENT_PHONE_NUMBER")
        if (phoneNumber != null) {
            destination.editText.setText(phoneNumber)
            // Reports payment parameters right away so the form reflects the prefilled recipient
            // without waiting for user input.
            onPaymentParamsChanged(getPaymentParameters())
        }
    }

    override fun onSubmitted() {
        proceed()
    }

    override fun showRecipient(recipient: CharSequence) {
        // Expands the app bar so the field is visible, then puts the cursor after the new text.
        appbarLayout.setExpanded(true, true)
        destination.setText(recipient)
        destination.editText.setSelection(destination.editText.length())
    }

    override fun isVisibleAmountValid(): Boolean {
        // Only requires some recipient text, unlike the hidden check below.
        return !destination.editText.text.isNullOrEmpty()
    }

    override fun isHiddenAmountValid(): Boolean {
        // Needs text whose payee type PayeeIdentifierType.determine recognises and no shown
        // ambiguity alert; text giving null from determine fails even though the field is filled.
        return getDestinationText().isNotEmpty()
                && PayeeIdentifierType.determine(getDestinationText()) != null
                && !recipientAmbiguityAlert.isVisible()
    }

    override fun showData(data: String) {
        val dialogContent = YmAlertDialog.DialogContent(
                requireContext().getString(R.string.p2p_paste_clipboard_title),
                requireContext().getString(R.string.p2p_paste_clipboard_content),
                requireContext().getString(R.string.p2p_paste_clipboard_yes_button),
                requireContext().getString(R.string.p2p_paste_clipboard_no_button)
        )

        // The clipboard text reaches the recipient field only inside the dialog callback, so
        // nothing is pasted without the user's answer.
        withChildFragmentManager { fragmentManager ->
            fragmentManager.showAlertDialog(dialogContent) {
                destination.setText(data)
            }
        }
    }

    override fun getPaymentForm(): PaymentForm {
        return presenter.createPaymentForm(getDestinationText())
    }

    override fun getPaymentParameters(): Map<String, String> {
        // Amount goes as a plain string: a BigDecimal of 1E+3 is sent as "1000", not in exponent
        // form.
        return presenter.getTransferParams(getDestinationText(), getAmount().toPlainString())
    }

    fun isPaymentFormPredefined(): Boolean {
        return false
    }

    override fun showSearchResult(query: String) {
        // Forwards the query to the shared view model scoped to the recipient-by-phone nav graph,
        // so the contacts screen filters by it; without a contacts screen attached there is no
        // list to filter.
        if (contactsIntegration != null) getContactsFilterViewModel().getContactName().value = query
    }

    override fun proceed() {
        // The presenter records the contact for the current recipient text before the base class
        // continues the payment flow.
        presenter.selectContact(getDestinationText())
        super.proceed()
    }

    fun showRecipientAmbiguityAlert() {
        recipientAmbiguityAlert.show()
        // Re-evaluating the form with the alert visible makes isHiddenAmountValid fail until the
        // recipient is edited.
        updateForm()
    }

    override fun showAmount(amount: BigDecimal?) {
        // The view contract allows a null amount; the form keeps its amount then.
        amount?.let { setInitialAmount(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, before view creation and onStart use it.
        presenter = createPresenter()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved state goes into outState, while inflateContent restores only from the arguments
        // Bundle.
        presenter.renderState(BundleOperationStorage(outState))
    }

    override fun onStart() {
        super.onStart()
        // Paired with the detach in onStop, so the presenter refers to this view only while it is
        // started.
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.attachView(null)
    }

    companion object {

        private fun createFragment(arguments: Bundle): P2pFragment {
            val fragment = P2pFragment()
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Factory method for creating new fragment instances.
         * @param contactUri Optional contact uri.
         * @param paymentParams Payment params.
         * @param recipientPhoneNumber Optional phone number of recipient.
         * @return A fragment pre-loaded with contact identifier.
         */
        @JvmStatic
        fun newInstanceWithContact(
            contactUri: String?,
            paymentParams: Map<String, String>,
            recipientPhoneNumber: String?
        ): P2pFragment {

            val arguments = Bundle().apply {
                putParcelable(
                    "payment params",
                    fromMap(paymentParams)
                )
                // Empty values are treated as absent and never stored, so an empty contact Uri
                // leads checkForContactUri to the clipboard instead.
                if (!contactUri.isNullOrEmpty()) {
                    putString("ru.quasano.money.extra.CONTACT_URI", contactUri)
                }
                if (!recipientPhoneNumber.isNullOrEmpty()) {
                    putString("ru.quasano.money.extra.RECIPIENT_PHONE_NUMBER", recipientPhoneNumber)
                }
            }
            return createFragment(arguments)
        }

        @JvmStatic
        fun newInstanceFromOperation(operation: Operation): P2pFragment {
            val arguments = Bundle().apply {
                // Only the operation is stored, with no payment params, contact Uri or phone
                // number; inflateContent still gets a non-null Bundle for restoreState.
                putParcelable("operation details", OperationParcelable(operation))
            }
            return createFragment(arguments)
        }
    }
}
