/*
 * Shows an edit screen for one saved document subscription, where the user changes its title,
 * number and auto-payment switch, then saves or removes it. The subscription arrives through the
 * arguments set by newInstance and prefills the fields. After that, every edit to the number,
 * title or switch goes to the presenter through pushInputToPresenter, and the presenter answers
 * through setSubmitEnabled. The save click, the retry and the auto-payment dialogs' success all
 * read the same three inputs, with the number taken unformatted from the mask. The presenter
 * drives the view methods that switch progress, open the remove confirmation, the auto-payment
 * dialogs or a web authorization page, and their results come back here as listener callbacks.
 * Views are looked up through a cache that is cleared when the view is destroyed.
 */
package ru.quasano.sdk.fines.presentation.settings.money.documentsedit

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import fines.R
import app.mask.MaskWatcher
import ru.tinkoff.decoro.watchers.FormattedTextChangeListener
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import ru.quasano.sdk.fines.presentation.BaseFragment
import payment.BaseActivity
import ru.quasano.sdk.fines.presentation.common.DefaultDialogFragment
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.AutoPayDialogsFragment
import ru.quasano.sdk.fines.presentation.webprocessing.WebProcessingFragment
import androidx.core.view.isVisible
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.list.ListItemSwitchView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import app.checkout.DocumentSlots
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher
import app.fines.ui.BrariVex

/**
 * Bundle key under which newInstance stores the Subscription and from which subscriptionLazy reads
 * it back.
 */
private const val ARG_EDIT_DOC = "ARG_EDIT_DOC"




class DocumentEditFragment
    : BaseFragment<DocumentEditPresenter>()
        , BrariVex
        , DefaultDialogFragment.ResultListener
        , BaseActivity.BackPressListener
        , AutoPayDialogsFragment.OnFinishSuccessListener
        , AutoPayDialogsFragment.OnCancelDialogListener
        , WebProcessingFragment.ProcessingListener {
    @InjectPresenter
    lateinit var presenter: DocumentEditPresenter

    @ProvidePresenter
    fun providePresenter(): DocumentEditPresenter = getPresenter()

    override fun setCheckboxChecked(isChecked: Boolean) {
        (getViewById(R.id.autoPay) as ListItemSwitchView).isChecked = isChecked
    }

    override fun openAuthorization(url: String, parameters: ByteArray, redirectUrl: String) {
        // Only one authorization page is shown: if a fragment with this tag is already in the
        // child manager, for instance one restored after recreation, no second one is added.
        val fragment = childFragmentManager.findFragmentByTag(ADD_MONEY_TOKEN_TAG)
        if (fragment == null) {
            WebProcessingFragment
                    .newInstance(url, emptyMap(), parameters, redirectUrl, null, false)
                    .show(childFragmentManager, ADD_MONEY_TOKEN_TAG)
        }
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        (getViewById(R.id.save) as PrimaryButtonView).isEnabled = isEnabled
    }

    override fun showDialog() {
        // The same tag check as in openAuthorization keeps a single auto-payment dialog on screen.
        val fragment = childFragmentManager.findFragmentByTag(AUTO_PAY_DIALOGS_TAG)
        if (fragment == null) {
            AutoPayDialogsFragment
                    .create()
                    .show(childFragmentManager, AUTO_PAY_DIALOGS_TAG)
        }
    }

    // Opens the remove confirmation dialog; REQUEST_CODE_REMOVE is the code onPositiveClicked
    // matches to start removal.
    override fun showLoadingIndicator() {
        showDialog(
                REQUEST_CODE_REMOVE,
                R.string.fines_document_remove_title,
                R.string.fines_document_remove_message,
                R.string.fines_document_remove_positive,
                R.string.fines_document_remove_negative
        )
    }

    // Hides the auto-payment switch together with its divider and caption, leaving only the
    // document fields.
    override fun showError() {
        (getViewById(R.id.autoPay) as ListItemSwitchView).isVisible = false
        (getViewById(R.id.divider) as FrameLayout).isVisible = false
        (getViewById(R.id.caption) as TextCaption1View).isVisible = false
    }

    override fun showGetTokenError() {
        presenter.showMessage(getString(R.string.yf_auto_pay_fail_money_token))
    }

    // Hides the progress bar and shows the save button; hideProgress does the reverse.
    override fun showProgress() {
        (getViewById(R.id.progressBar) as FrameLayout).isVisible = false
        (getViewById(R.id.save) as PrimaryButtonView).isVisible = true
    }

    override fun hideProgress() {
        (getViewById(R.id.progressBar) as FrameLayout).isVisible = true
        (getViewById(R.id.save) as PrimaryButtonView).isVisible = false
    }

    override fun setButtonHidden(isHidden: Boolean) {
        (getViewById(R.id.save) as PrimaryButtonView).isVisible = !isHidden
    }

    // The URL reported by the web authorization page is handed to the presenter as the money-token
    // result.
    override fun onRedirectResult(url: String) {
        presenter.onMoneyTokenSuccess(url)
    }

    override fun onCancelDialog(dialog: AutoPayDialogsFragment.AutoPaymentDialog) {
        // Only the money-token and user-name dialogs report a failure message on cancel; any other
        // dialog is cancelled silently.
        when (dialog) {
            AutoPayDialogsFragment.AutoPaymentDialog.MONEY_TOKEN -> presenter.showMessage(getString(R.string.yf_auto_pay_fail_money_token))
            AutoPayDialogsFragment.AutoPaymentDialog.USER_NAME -> presenter.showMessage(getString(R.string.yf_auto_pay_fail_user_name))
            else -> {
            }
        }
    }

    // Runs after the auto-payment dialogs finish and goes straight to updateSubscription with the
    // current inputs, not through onSaveClick.
    override fun onFinishSuccess() {
        presenter.updateSubscription(
                oldSubscription = subscriptionLazy,
                title = (getViewById(R.id.documentTitle) as TextInputView).text.toString(),
                number = formatWatcher.mask.toUnformattedString(),
                autoPayChecked = (getViewById(R.id.autoPay) as ListItemSwitchView).isChecked
        )
    }

    // Sends the same inputs as onSaveClicked to onSaveClick.
    override fun repeatSaveClick() {
        presenter.onSaveClick(
                oldSubscription = subscriptionLazy,
                title = (getViewById(R.id.documentTitle) as TextInputView).text.toString(),
                number = formatWatcher.mask.toUnformattedString(),
                autoPayChecked = (getViewById(R.id.autoPay) as ListItemSwitchView).isChecked
        )
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun getScreenTitle(): String {
        return ""
    }

    // A positive answer to the remove confirmation starts removal of the edited subscription;
    // other request codes are ignored.
    override fun onPositiveClicked(requestCode: Int) {
        when (requestCode) {
            REQUEST_CODE_REMOVE -> presenter.onRemoveClick(subscriptionLazy)
        }
    }

    // Any negative answer puts the presenter back in State.FREE, whatever the request code.
    override fun onNegativeClicked(requestCode: Int) {
        presenter.state = State.FREE
    }

    override fun onDismissed() {
        presenter.showCancelMessage()
    }

    companion object Factory {

        private const val REQUEST_CODE_REMOVE = 1

        private const val ADD_MONEY_TOKEN_TAG = "ADD_MONEY_TOKEN_TAG"
        private const val AUTO_PAY_DIALOGS_TAG = "AUTO_PAY_DIALOGS_TAG"

        /**
         * Stores the subscription as a Serializable argument, so it is kept across fragment
         * recreation and can be read lazily by subscriptionLazy.
         */
        @JvmStatic
        fun newInstance(subscription: Subscription): DocumentEditFragment {
            return DocumentEditFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_EDIT_DOC, subscription)
                }
            }
        }
    }

    // Sends the unformatted number, the title and the switch state to updateSaveButtonState; the
    // number mask, the title watcher and the switch listener call it on each change.
    private fun pushInputToPresenter() {
        presenter.updateSaveButtonState(
                subscription = subscriptionLazy,
                document = formatWatcher.mask.toUnformattedString(),
                title = (getViewById(R.id.documentTitle) as TextInputView).text.toString(),
                autoPayChecked = (getViewById(R.id.autoPay) as ListItemSwitchView).isChecked
        )
    }

    private fun disableToolbarAllCaps() {
        // Finds the remove menu item's view inside the toolbar; if it is missing or is not a
        // TextView, nothing changes.
        val footerTextView = (getViewById(R.id.topBar) as TopBarDefault).toolbar.findViewById<View>(R.id.remove)

        if (footerTextView is TextView) {
            footerTextView.isAllCaps = false
            footerTextView.setTextColor(Color.BLUE)
        }
    }

    private fun onSaveClicked(view: View) {
        presenter.onSaveClick(
                oldSubscription = subscriptionLazy,
                title = (getViewById(R.id.documentTitle) as TextInputView).text.toString(),
                number = formatWatcher.mask.toUnformattedString(),
                autoPayChecked = (getViewById(R.id.autoPay) as ListItemSwitchView).isChecked
        )
    }

    // Logs an on or off tap event before pushing the new switch state to the presenter.
    private fun onAutoPayToggled(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            YooFinesSDK.trackEvent("fines.TapOnAutopaymentSwitch.on")
        } else {
            YooFinesSDK.trackEvent("fines.TapOnAutopaymentSwitch.off")
        }
        pushInputToPresenter()
    }

    fun getViewById(id: Int): View? {
        // If the fragment has no view yet, the non-local return gives null and nothing is stored,
        // so a later call retries the lookup; views that are found stay cached by id until
        // clearViewCache.
        return viewCache.getOrPut(id) {
            view?.findViewById<View>(id) ?: return null
        }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked and the remove item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fines_document_edit, menu)
        // Posted so the styling runs after this call returns, which gives the toolbar a chance to
        // create the remove item's view first.
        handler.post {
            disableToolbarAllCaps()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.remove -> {
                presenter.startRemoving()
                false
            }
            // The toolbar's back arrow arrives as android.R.id.home and takes the same path as the
            // back button in onBackPressed.
            android.R.id.home -> {
                presenter.onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping cached views here keeps getViewById from returning views of the destroyed
        // hierarchy when the view is created again.
        clearViewCache()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(
            R.layout.fines_document_edit,
            container,
            false
    )

    // Lazy, so the arguments are read on first use; the !! and the cast throw if the fragment was
    // not created through newInstance.
    private val subscriptionLazy: Subscription by lazy { arguments!!.getSerializable(ARG_EDIT_DOC) as Subscription }

    // Set in onViewCreated; the save, retry, finish and push paths read the number from it and
    // must not run before then.
    private lateinit var formatWatcher: MaskWatcher

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The top bar's toolbar becomes the activity's action bar, so the host activity must be a
        // BaseActivity or the cast fails.
        val topBar = getViewById(R.id.topBar) as TopBarDefault
        topBar.setTitle(subscriptionLazy.title)
        topBar.toolbar.navigationIcon = AppCompatResources.getDrawable(requireContext(), R.drawable.fines_back_arrow)
        (activity as BaseActivity<*>).setSupportActionBar(topBar.toolbar)

        // Colors the remove item now in case its view already exists; disableToolbarAllCaps
        // repeats the color after the menu is inflated.
        val footerTextView = topBar.toolbar.findViewById<View>(R.id.remove)
        if (footerTextView is TextView) {
            footerTextView.setTextColor(Color.BLUE)
        }

        val document = getViewById(R.id.document) as TextInputView
        val documentTitle = getViewById(R.id.documentTitle) as TextInputView
        document.disableHintAnimation()
        documentTitle.disableHintAnimation()

        // Driver licenses and all other document types get different labels for both fields and a
        // different hint under the title.
        if (subscriptionLazy.type == Subscription.Type.DRIVER_LICENSE) {
            document.label = getText(R.string.fines_request_form_driver_license_label)
            documentTitle.label = getText(R.string.fines_document_title_label)
            (getViewById(R.id.titleSerialHint) as TextCaption1View).text = getText(R.string.fines_document_title_hint)
        } else {
            document.label = getText(R.string.fines_document_serial_label)
            documentTitle.label = getText(R.string.fines_document_label)
            (getViewById(R.id.titleSerialHint) as TextCaption1View).text = getText(R.string.fines_request_form_document__hint)
        }

        // The visible-password variation combined with no suggestions keeps the keyboard from
        // offering words while the typed text stays readable.
        document.editText.inputType =
                InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        document.editText.apply {
            // AllCaps is appended to the existing filters rather than replacing them, so typed
            // letters turn upper case.
            filters = filters + InputFilter.AllCaps()
        }

        // The same passport slots mask the number for every document type; the raw value is read
        // back through mask.toUnformattedString.
        formatWatcher = MaskWatcher(MaskImpl(DocumentSlots.passportSlots, true))
        formatWatcher.installOn(document.editText)
        document.setText(subscriptionLazy.number)

        // The callback is attached after the initial text is set, so prefilling does not push to
        // the presenter. Returning false from beforeFormatting does not block the change.
        formatWatcher.setCallback(object : FormattedTextChangeListener {
            override fun onTextFormatted(formatter: FormatWatcher, newFormattedText: String) {
                pushInputToPresenter()
            }

            override fun beforeFormatting(oldValue: String, newValue: String): Boolean {
                return false
            }
        })

        // Set before the text watcher below is added, so the prefilled title does not trigger a
        // push either.
        documentTitle.setText(subscriptionLazy.title)
        documentTitle.editText.apply {
            // Titles are capped at 64 characters; this filter is also appended to the existing
            // ones.
            filters = filters + InputFilter.LengthFilter(64)
        }

        documentTitle.editText.addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    pushInputToPresenter()
                }
            }
        )
        val save = getViewById(R.id.save) as PrimaryButtonView
        save.setOnClickListener { onSaveClicked(it) }
        // Starts disabled and becomes enabled only when the presenter calls setSubmitEnabled.
        save.isEnabled = false

        val autoPay = getViewById(R.id.autoPay) as ListItemSwitchView
        // The saved state is applied before the listener is attached, so it is neither tracked nor
        // pushed to the presenter.
        autoPay.isChecked = subscriptionLazy.autoPaymentEnabled
        autoPay.setOnCheckedChangeListener { buttonView, isChecked -> onAutoPayToggled(buttonView, isChecked) }
    }

}
