package ru.quasano.money.transfers.sbprecipient

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import error.mapping.ItemsSource
import app.p2p.transfer.AvatarDrawableFactory
import contacts.ContactItemModel
import contacts.ContactNumberItemModel
import app.dao.SbpBankDao
import app.binding3.TransferSpbBinding
import app.utils.extensions.showAlertDialog
import ui.items.ImageRoundDetailItem
import transfers.mock.mockPreferencesStorage
import app.permissions.requestPermissionsFromActivity
import contacts.feature.ContactListBuilder
import contacts.feature.ContactsMessages
import contacts.feature.ContactsPresenter
import contacts.feature.ContactsView
import contacts.feature.QueryBundleState
import contacts.feature.QueryState
import app.common.messages.ResourceFailureMessageProvider
import transfer.options.SbpBankRepositoryAdapter
import transfer.options.SbpTransferApiRepository
import ui.theme.BaseThemedActivity
import ru.quasano.money.App
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.extensions.isAlive
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.text.phone.PhoneNumberDetectionWatcher
import ru.quasano.money.core.utils.text.phone.PhoneNumberUtils
import ru.quasano.money.transfers.TransfersApiFactory
import ru.quasano.money.transfers.repository.SbpTransferApiRepositoryImpl
import ru.quasano.money.transfers.pelvenix.PelveNixActivity
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import com.vk.core.extensions.hide
import ru.evtatia.sdk.gui.utils.extensions.setDrawable
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog
import io.you.money.R

/**
 * Enter recipient for SBP transfer, either by phone number or by selecting one from an address book.
 */
class SbpRecipientActivity : BaseThemedActivity(), ContactsView,
    YmBottomSheetDialog.BottomSheetListener {

    lateinit var sbpBankRepository: SbpBankDao

    lateinit var addressBookRepository: ItemsSource

    private var bottomSheetDialog: YmBottomSheetDialog? = null

    private lateinit var state: QueryState

    private lateinit var binding: TransferSpbBinding

    /**
     * Created on first read, and createPresenter reads state, sbpBankRepository and
     * addressBookRepository, so all three must be assigned before this property is touched or
     * lateinit access throws; onCreate first reads it only after state is set.
     */
    private val presenter: ContactsPresenter by lazy {
        createPresenter()
    }

    private val contactsAdapter: ContactListBuilder by lazy {
        ContactListBuilder(resources)
    }

    /**
     * Starts true so the header can be dragged until a contacts permission request begins;
     * showSuccess sets it to false for the request and back to true only when the permission is
     * granted.
     */
    private var contactsPermissionGranted = true

    private val actionListener: TextView.OnEditorActionListener by lazy {
        object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?, actionId: Int, event: KeyEvent?
            ): Boolean {
                // The IME Next or Done key acts as the Next button only while that button is
                // enabled, so showValidation also decides whether the keyboard can advance.
                if (binding.next.isEnabled) {
                    when (actionId) {
                        EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                            presenter.next()
                        }
                    }
                }
                // Returning false leaves the editor action unconsumed, so the keyboard's default
                // handling still runs after presenter.next().
                return false
            }
        }
    }

    private val isEditRecipient: Boolean by lazy {
        // Defaults to false when the caller puts no extra, which selects the pickPhoneLauncher
        // path in openBankSelection.
        intent.getBooleanExtra("ru.quasano.money.extra.IS_EDIT_SBP_RECIPIENT", false)
    }

    private val sbpTransferApiRepository: SbpTransferApiRepository by lazy {
        // When mocking is enabled in the stored preferences, the network-backed implementation is
        // replaced by an adapter over the local bank DAO alone.
        if (mockPreferencesStorage().isMockEnabled) {
            SbpBankRepositoryAdapter(sbpBankRepository)
        } else {

            SbpTransferApiRepositoryImpl(
                TransfersApiFactory::service,
                sbpBankRepository,
                App.getAppSettings(),
            )
        }
    }

    // used when an existing recipient is edited: the bank selection result is passed straight back
    private val editResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onBankSelectionResult(it)
    }

    /**
     * Used for a new recipient: the chosen phone comes back in the result and is shown in the
     * input field instead of ending this screen.
     */
    private val pickPhoneLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onPhoneSelectionResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TransferSpbBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        setupToolbarWithBackButton(binding.topBar.toolbar)
        initViews()

        // Without a saved bundle an empty one is used, so the query state always has a backing
        // Bundle; this line must come before the presenter's first read.
        state = QueryBundleState(savedInstanceState ?: Bundle())
        // First read of presenter, which builds it here with the state just created.
        presenter.render(state)

        // Asked on every creation, so the contacts permission flow runs again after recreation as
        // well.
        presenter.requestPermission()
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the presenter stops calling back into views that are
        // being torn down.
        presenter.detachView()
        super.onDestroy()
    }

    private fun getClipboardData(): CharSequence? {
        return with(getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager) {
            // Only the text of the first clip item is returned; a missing clip or a non-text item
            // gives null, and the presenter calls this on demand through the function reference
            // passed in createPresenter.
            if (hasPrimaryClip()) primaryClip?.getItemAt(0)?.text else null
        }
    }

    private fun getReferrerInfo(): ReferrerInfo? {
        return intent.getParcelableExtra("ru.quasano.money.extra.REFERRER_INFO")
    }

    private fun setupPermissionDeniedView() {
        val permissionDeniedView = binding.viewPermissionDenied
        permissionDeniedView.findViewById<ImageView>(R.id.empty_icon).setDrawable(
            permissionDeniedView.context,
            AppCompatResources.getDrawable(
                permissionDeniedView.context,
                R.drawable.ic_contanct_add_l,
            )?.tint(ContextCompat.getColor(permissionDeniedView.context, R.color.color_type_ghost)),
        )
        permissionDeniedView.findViewById<TextBodyView>(R.id.empty_text).setText(R.string.contact_permission_denied_title)
        permissionDeniedView.findViewById<SecondaryButtonView>(R.id.empty_action).apply {
            this.text = context.getString(R.string.contact_permission_denied_action)
            // Tapping the action repeats the same permission request that onCreate makes.
            setOnClickListener(::onPermissionDeniedActionClick)
        }
    }

    private fun onPermissionDeniedActionClick(view: View) {
        presenter.requestPermission()
    }

    private fun setupContactsList() {
        binding.contacts.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = contactsAdapter
        }
    }

    private fun setupAppBarBehavior() {
        // Clears the activity title so only the toolbar and header content show.
        setTitle(null)
        val behavior = AppBarLayout.Behavior()
        behavior.setDragCallback(
            object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    // Evaluated on each drag attempt, so the header stays fixed while
                    // contactsPermissionGranted is false.
                    return contactsPermissionGranted
                }
            }
        )
        val params = binding.header.layoutParams as CoordinatorLayout.LayoutParams
        params.behavior = behavior
    }

    private fun onNextClick(view: View) {
        presenter.next()
    }

    private fun onBankSelectionResult(result: ActivityResult) {
        // A cancelled or failed bank selection leaves this screen open; on success the bank
        // screen's result data is passed through unchanged to this activity's caller.
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, result.data)
            finish()
        }
    }

    private fun onPhoneSelectionResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // If data is present but has no phone extra, an empty string is shown; if data itself
            // is null the screen finishes instead.
            val phone = result.data?.getStringExtra("ru.quasano.money.extra.PHONE_DATA") ?: ""
            result.data?.let {
                showRecipient(phone)
            } ?: run {
                finish()
            }
        }
    }

    private fun initViews() {
        setupAppBarBehavior()
        setupContactsList()
        setupPermissionDeniedView()
        binding.next.apply {
            // Disabled until the presenter reports a valid query through showValidation.
            isEnabled = false
            setOnClickListener(::onNextClick)
        }
        binding.destination.apply {
            val editText = this.editText
            // The phone watcher is added before the query watcher, so each edit passes through
            // phone detection before the presenter gets the text.
            editText.addTextChangedListener(PhoneNumberDetectionWatcher(false, editText))
            editText.addTextChangedListener(
                object : SimpleTextWatcher() {
                    override fun afterTextChanged(s: Editable) {
                        // Fires on every edit, including programmatic setText calls from
                        // showRecipient and showPhoneNumber, so those also reach the presenter.
                        presenter.onQueryChanged(s.toString())
                    }
                }
            )
            editText.setOnEditorActionListener(actionListener)
        }
    }

    private fun bindContacts(contacts: List<ContactItemModel>) {
        // Clears the previous rows first, so each call replaces the list rather than appending to
        // it.
        contactsAdapter.reset()

        contactsAdapter.showContacts(contacts.map {
            // Each row shows the contact's name with an avatar built from that name; a tap sends
            // the whole model to the presenter rather than a single number.
            ImageRoundDetailItem(it.name.toString(), null,
                AvatarDrawableFactory.createAvatar(this, it.name), null
            ).addClickListener { _ ->
                onContactClick(it)
            }
        })
    }

    private fun onContactClick(item: ContactItemModel) {
        presenter.onContactSelected(item)
    }

    private fun createPresenter(): SbpRecipientPresenter {
        val errorMessageRepository = ResourceFailureMessageProvider(resources)
        val messages = ContactsMessages(this, errorMessageRepository)
        return SbpRecipientPresenter(
            this,
            state,
            sbpTransferApiRepository,
            addressBookRepository,
            messages,
            this::getClipboardData,
            Async.getScheduler(),
        )
    }

    override fun showProgress() {
        binding.progressBar.show()
    }

    override fun hideProgress() {
        binding.progressBar.hide()
    }

    override fun showRecipients(recipients: List<ContactNumberItemModel>) {
        if (isAlive()) {
            val items = recipients.map {
                // The item id is the raw number string, which itemClick later casts back to
                // String; only the visible title is formatted and masked.
                YmBottomSheetDialog.ContentItem.MenuItem(
                    it.number.toString(),
                    PhoneNumberUtils.formatAndMaskNumber(
                        it.number.toString(),
                    ),
                    YmBottomSheetDialog.LeftElement.ValueFade(
                        it.name.first().uppercaseChar().toString()
                    )
                )
            }
            val content = YmBottomSheetDialog.Content(items)

            // The sheet is shown only when a fragment manager is available, and the reference is
            // kept in bottomSheetDialog.
            withFragmentManager { fragmentManager ->
                val dialog = YmBottomSheetDialog.create(fragmentManager, content)
                dialog.show(fragmentManager)
                bottomSheetDialog = dialog
            }
        }
    }

    override fun showKeyboard() {
        withFragmentManager { fragmentManager ->
            ProgressDialog.hide(fragmentManager)
        }
    }

    override fun hideKeyboard() {
        withFragmentManager { fragmentManager ->
            ProgressDialog.show(fragmentManager)
        }
    }

    override fun showEmptyContacts() {
        binding.contacts.hide()
    }

    override fun showError() {
        binding.viewPermissionDenied.show()
    }

    override fun showSuccess() {
        // Set to false before the request so the header cannot be dragged while the permission
        // prompt is pending.
        contactsPermissionGranted = false
        requestPermissionsFromActivity(arrayOf(Manifest.permission.READ_CONTACTS), {
            contactsPermissionGranted = true
            // On grant the presenter gets onBack then onConfirm, in that order; on denial it gets
            // onDismiss then onConfirm.
            presenter.onBack()
            presenter.onConfirm()
        }, {
            presenter.onDismiss()
            presenter.onConfirm()
        })
    }

    override fun showLoading() {
        binding.viewPermissionDenied.hide()
    }

    override fun showContacts(listOfContacts: List<ContactItemModel>) {
        binding.contacts.show()
        bindContacts(listOfContacts)
    }

    override fun showPhoneNumber(phoneNumber: String) {
        val content = YmAlertDialog.DialogContent(
            getString(R.string.sbp_paste_clipboard_title),
            getString(R.string.sbp_paste_clipboard_content),
            getString(R.string.yes),
            getString(R.string.currency_accounts_cancel)
        )

        withFragmentManager { frag ->
            frag.showAlertDialog(content) {
                // Runs only when the user confirms the dialog; the new text then goes through the
                // same watchers as typed input.
                binding.destination.setText(phoneNumber)
            }
        }
    }

    override fun openBankSelection(
        phoneNumber: String,
        requestId: String,
        defaultBankId: String?
    ) {
        val intent = PelveNixActivity.createIntent(
            this,
            phoneNumber,
            requestId,
            defaultBankId,
            getReferrerInfo(),
            isEditRecipient
        )
        // Edit mode hands the bank screen's result straight back to the caller, while the normal
        // path reads the chosen phone and keeps this screen open.
        if (isEditRecipient) {
            editResultLauncher.launch(intent)
        } else {
            pickPhoneLauncher.launch(intent)
        }
    }

    override fun showRecipient(recipient: CharSequence) {
        // Expands the header with animation so the field is visible even if the list was scrolled
        // under it.
        binding.header.setExpanded(true, true)
        binding.destination.apply {
            setText(recipient)
            // Places the cursor after the last character so further typing appends to the
            // recipient.
            editText.setSelection(editText.length())
        }
    }

    override fun showValidation(isValid: Boolean) {
        // Also gates the IME action handled by actionListener.
        binding.next.isEnabled = isValid
    }

    override fun showError(error: CharSequence) {
        // Shown as an error snackbar; the permission-denied view is handled by the no-argument
        // showError overload instead.
        val notice = Notice.createError(error)
        showNoticeSnackbar(notice).show()
    }

    override fun itemClick(itemId: Any) {
        // The id is the number string set in showRecipients, so this cast holds for items built
        // there.
        presenter.onPhoneEntered(itemId as String)
    }

    override fun handleDialogClose() {
        // Explicitly runs the listener interface's own implementation and adds no behaviour here.
        super<YmBottomSheetDialog.BottomSheetListener>.handleDialogClose()
    }

    companion object {

        /**
         * Writes the same extra key that onPhoneSelectionResult reads; a null phone makes that
         * reader fall back to an empty string.
         */
        fun createResultIntent(phoneNumber: String?) =
            Intent().putExtra("ru.quasano.money.extra.PHONE_DATA", phoneNumber)
    }
}
