/*
 * Shows the device's contacts in a list and moves a flipping root view between progress, content
 * and error as the March view model emits states. One-off effects from the view model ask for the
 * contacts permission, open a bottom sheet to choose among several numbers, or hand the picked
 * number to a stored callback. Actions reach the view model from list taps, the bottom-sheet menu,
 * the empty-state button, the name filter on the shared nav-graph view model and account changes.
 * While the fragment is started, it registers itself with the activity's fragments that accept a
 * contacts integration, so they can pass in their recipient callback.
 */
package ru.quasano.money.contacts.view

import account.AccountProvider
import account.observeWithLifecycle
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import app.contacts.di.RecipientByPhoneCallbacks
import app.events.ButtonIds
import app.permissions.requestPermissionsFromFragment
import app.resources.first.IconResources
import app.resources.first.SharedResources
import app.util3.SpacingItemDecoration
import contacts.presentation.ContactsAction
import contacts.presentation.ContactsEffect
import contacts.presentation.ContactsState
import contacts2.ContactViewModel
import contacts2.ContactsIntegrationTarget
import javax.inject.Inject
import phone.formatInternational
import ru.quasano.money.contacts.domain.ContactNumberItem
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.transfers.recipientByPhone.model.RecipientByPhoneParams
import ru.evtatia.sdk.gui.gui.ColorRes2
import ru.evtatia.sdk.gui.gui.DimenRes2
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.utils.extensions.setDrawable
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.ContentItem.MenuItem
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.LeftElement.ValueFade
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.BottomSheetListener
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import transfer.ui.ContactsIds
import transfer.ui.ContactsLayouts
import transfer.ui.ContactsStrings
import ui.contacts.ContactsAdapter
import ui.contacts.PhoneItem

class ContactsFragment : Fragment(), RecipientByPhoneCallbacks, BottomSheetListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var accountProvider: AccountProvider

    /**
     * Set by requestRecipientByPhone and null until then, so an InvokeProceedContactCallback
     * effect that arrives earlier is dropped.
     */
    private var recipientCallback: ((RecipientByPhoneParams) -> Unit)? = null
    /**
     * Set through whenCompleted and invoked after the permission request ends, whether it was
     * granted or denied.
     */
    private var dismissCallback: (() -> Unit)? = null

    /**
     * The inflated root itself is the flipper, so these view getters work only while a view
     * exists; requireView throws outside that window.
     */
    private val flipper: StateFlipViewGroup
        get() = requireView() as StateFlipViewGroup

    private val contactsRecyclerView: RecyclerView
        get() = requireView().findViewById(ContactsIds.contactsList)

    private val errorContainer: View
        get() = requireView().findViewById(ContactsIds.errorContainer)

    /**
     * The lazy delegate belongs to the fragment, not the view, so the same adapter instance is
     * reused if the view is recreated.
     */
    private val contactsAdapter: ContactsAdapter
            by lazy { ContactsAdapter(::onContactClick) }

    @Suppress("UNCHECKED_CAST")
    private val viewModel: MarchViewModel<ContactsState, ContactsAction, ContactsEffect> by lazy {
        // Uses this fragment's own store with the key "Contacts", so viewModelFactory must already
        // be injected before the first access, or the lateinit throws.
        YooViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get("Contacts", MarchViewModel::class.java) as MarchViewModel<ContactsState, ContactsAction, ContactsEffect>
    }

    /**
     * Scoped to the contacts navigation graph, so other destinations in that graph share this
     * instance and its contact-name filter.
     */
    private val navViewModel: ContactViewModel by navGraphViewModels(ContactsIds.contactsGraph)

    override fun requestRecipientByPhone(callback: (RecipientByPhoneParams) -> Unit) {
        // A later call replaces the earlier callback, so only the most recent requester receives
        // the chosen contact.
        recipientCallback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(ContactsLayouts.fragmentContacts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        // Needs the view to exist, so it runs here rather than in onCreate; the view getters call
        // requireView().
        initEmptyView()

        // Bound to viewLifecycleOwner so updates stop when the view is destroyed; the trailing
        // lambda shows a generic technical-error snackbar.
        viewModel.observe(
            viewLifecycleOwner,
            ::showState,
            ::showEffect
        ) {
            val notice = Notice.createError(getString(SharedResources.errorCodeTechnicalError))

            showNoticeSnackbar(notice).show()
        }

        // Each name the shared view model emits becomes a FilterContacts action, which affects the
        // filteredData that showState renders.
        navViewModel.getContactName().observe(viewLifecycleOwner) { filterContacts ->
            viewModel.handleAction(ContactsAction.FilterContacts(filterContacts))
        }

        // Reloads the contacts with a Refresh action when the account provider reports a change,
        // with RESUMED passed as the lifecycle bound.
        accountProvider.observeWithLifecycle(viewLifecycleOwner, Lifecycle.State.RESUMED) {
            viewModel.handleAction(ContactsAction.Refresh)
        }
    }

    override fun onStart() {
        super.onStart()

        // Paired with the null registration in onStop, so target fragments hold this fragment only
        // while it is started.
        setContactsIntegration(this)
    }

    override fun onStop() {
        super.onStop()

        setContactsIntegration(null)
    }

    override fun whenCompleted(callback: () -> Unit) {
        dismissCallback = callback
    }

    override fun handleDialogClose() {
        super.handleDialogClose()
    }

    override fun itemClick(itemId: Any) {
        // Bottom-sheet items are built with their ContactNumberItem as the id in
        // showNumberChooser, so any other id is ignored.
        if (itemId is ContactNumberItem) {
            viewModel.handleAction(ContactsAction.ProceedContactCallback(itemId))
        }
    }

    // Passes the integration to every fragment of the activity that accepts one
    private fun setContactsIntegration(contactsIntegration: RecipientByPhoneCallbacks?) {
        // Does nothing when the fragment is detached from its activity, and reaches only the
        // activity manager's top-level fragments, not nested ones.
        activity?.withFragmentManager { fragmentManager ->
            fragmentManager.fragments
                .filter { fragment -> fragment is ContactsIntegrationTarget }
                .forEach { fragment ->
                    (fragment as ContactsIntegrationTarget).setContactsIntegration(contactsIntegration)
                }
        }
    }

    private fun onContactClick(contact: PhoneItem) {
        // Expects at least one number: a contact with two numbers opens the chooser, and a contact
        // with one goes straight to the callback flow.
        if (contact.numbers.size > 1) {
            viewModel.handleAction(ContactsAction.ShowNumberChooser(contact.numbers))
        } else {
            viewModel.handleAction(ContactsAction.ProceedContactCallback(contact.numbers[0]))
        }
    }

    private fun initEmptyView(): SecondaryButtonView {
        return errorContainer.run {
            findViewById<ImageView>(ButtonIds.emptyIcon).run {
                // A missing drawable stays null and is passed on to setDrawable unchanged;
                // otherwise the close icon is tinted with the icon tint colour.
                val drawable = AppCompatResources.getDrawable(context, IconResources.icCloseM)?.let {
                    it.tint(
                        color = ContextCompat.getColor(context, ColorRes2.iconTint)
                    )
                }
                setDrawable(context, drawable)
            }

            // The button that apply returns is what initEmptyView returns; clicking it sends
            // Refresh through onEmptyActionClick.
            findViewById<SecondaryButtonView>(ButtonIds.emptyAction).apply {
                text = context.getString(ContactsStrings.emptyActionText)

                setOnClickListener(::onEmptyActionClick)
            }
        }
    }

    private fun showState(state: ContactsState) {
        when (state) {
            is ContactsState.Loading -> flipper.showProgress()
            is ContactsState.Content -> {
                // filteredData takes priority whenever it is non-null; when no filter is set, it
                // is null and the full data list is shown.
                contactsAdapter.submitList(state.filteredData ?: state.data)

                flipper.showContent()
            }
            is ContactsState.Error -> {
                showEmptyState(state.isDeniedPermanently)

                flipper.showError()
            }
        }
    }

    /**
     * A permanent denial shows its own text and hides the action button; a plain denial keeps the
     * button visible so Refresh can be sent.
     */
    private fun showEmptyState(isDeniedPermanently: Boolean) {
        errorContainer.run {
            val errorText = if (isDeniedPermanently) {
                ContactsStrings.permissionDeniedPermanently
            } else {
                ContactsStrings.permissionDenied
            }

            findViewById<TextBodyView>(ButtonIds.emptyText).setText(errorText)

            findViewById<View>(ButtonIds.emptyAction).setVisibleOrGone(!isDeniedPermanently)
        }
    }

    private fun showEffect(effect: ContactsEffect) {
        when (effect) {
            is ContactsEffect.Dismissed -> {
                // Both outcomes tell the view model the result first, sending Retry on grant or
                // PermissionDenied with its permanence flag on denial, and then run
                // dismissCallback.
                requestPermissionsFromFragment(
                    permissions = arrayOf(Manifest.permission.READ_CONTACTS),
                    onGranted = {
                        viewModel.handleAction(ContactsAction.Retry)
                        dismissCallback?.invoke()
                    },
                    onDenied = {
                        viewModel.handleAction(ContactsAction.PermissionDenied(isPermissionDeniedPermanently()))
                        dismissCallback?.invoke()
                    }
                )
            }

            is ContactsEffect.InvokeProceedContactCallback -> recipientCallback?.invoke(
                RecipientByPhoneParams(
                    effect.contact.contactName,
                    effect.contact.number
                )
            )

            is ContactsEffect.NumberChooser -> showNumberChooser(effect.numbers)
        }
    }

    private fun onEmptyActionClick(view: View) {
        viewModel.handleAction(ContactsAction.Refresh)
    }

    private fun isPermissionDeniedPermanently(): Boolean {
        // This runs only after a denial, when a false rationale flag means the system will no
        // longer show the permission prompt.
        return !shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)
    }

    private fun setupRecyclerView() {
        contactsRecyclerView.apply {
            adapter = contactsAdapter

            // The spacing dimension is converted to whole pixels before SpacingItemDecoration
            // receives it.
            val spacing = resources.getDimensionPixelSize(DimenRes2.itemSpacing)
            addItemDecoration(SpacingItemDecoration(context, spacing))
        }
    }

    private fun showNumberChooser(numbers: List<ContactNumberItem>) {
        // Each number becomes a menu item whose id is the ContactNumberItem itself, so itemClick
        // can send it back unchanged.
        val content = YmBottomSheetDialog.Content(
            items = numbers.map() {
                val formatInternational = formatInternational(it.number)
                // Needs a non-empty contact name: for example, "anna" becomes "A" as the item's
                // left badge.
                val firstLetter = it.contactName.first().toString().uppercase()
                MenuItem(
                    it,
                    formatInternational,
                    leftElement = ValueFade(firstLetter),
                )
            }
        )

        // The sheet is shown with the child fragment manager, so it is owned by this fragment
        // rather than the activity.
        withChildFragmentManager {
            YmBottomSheetDialog.create(it, content).show(it)
        }
    }

    companion object {
        private val CLASS_NAME = ContactsFragment::class.java.name
    }
}
