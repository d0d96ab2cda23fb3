/*
 * Hosts a phone-number input above a nested navigation host and switches that host between a
 * contact list and a recipient screen. Each edit of the field passes through a phone-number
 * watcher and is then sent to the view model as a ValidateQuery action, while a contact picked
 * through the contacts integration arrives as ContactSelected. The observed ControllerInput states
 * either open the contacts graph and push the query into the shared contact filter, or open the
 * recipient screen with params built from the state. UpdateInputQuery effects rewrite the field
 * text, and the lazy members need analyticsSender to be assigned before the view model is first
 * read.
 */
package ru.quasano.money.transfers.recipientByPhoneController

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.lifecycle.get
import androidx.navigation.Navigation
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import ru.quasano.money.contacts.view.ContactsFragment
import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneFragment
import analytics4.AnalyticsSender
import app.contacts.di.RecipientByPhoneCallbacks
import sharedresources.R as SharedResourcesR
import app.view.binding.TextInputScreenBinding
import contacts2.ContactViewModel
import contacts2.ContactsIntegrationTarget
import transfers.R
import transfers.recipientbyphone.RecipientByPhoneLookup
import transfers.recipientbyphone.RecipientLookup
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.utils.text.phone.PhoneNumberDetectionWatcher
import ru.quasano.money.transfers.recipientByPhone.model.RecipientByPhoneParams
import ru.quasano.money.transfers.recipientByPhoneController.impl.RecipientByPhoneControllerViewModelFactory
import ru.evtatia.sdk.gui.gui.f_2
import ru.evtatia.sdk.gui.utils.text.a_2
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe

class RecipientByPhoneControllerFragment : Fragment(), ContactsIntegrationTarget {

    companion object {
        private val TAG = RecipientByPhoneControllerFragment::class.java.name

        fun getTag(): String = TAG

        /**
         * The flag is kept in the arguments so it outlives recreation of the fragment, and it is
         * later copied into the bundle sent to the recipient screen.
         */
        fun newInstance(isEditRecipient: Boolean) = RecipientByPhoneControllerFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isEditRecipient", isEditRecipient)
            }
        }
    }

    private val interactor: RecipientLookup by lazy { RecipientByPhoneLookup() }

    private val viewModelFactory by lazy {
        RecipientByPhoneControllerViewModelFactory(analyticsSender, interactor)
    }

    // the provider hands back a raw RuntimeViewModel, so it is typed for this screen here
    @Suppress("UNCHECKED_CAST")
    private val viewModel by lazy {
        // The fixed key means every read against the same viewModelStore returns one instance.
        // Building it also builds the factory, so analyticsSender must already be set.
        YooViewModelProvider(viewModelStore, viewModelFactory).get("RecipientByPhoneController", RuntimeViewModel::class.java) as RuntimeViewModel<ControllerInput, RecipientByPhoneControllerAction, RecipientByPhoneControllerEffect>
    }

    /**
     * The host below the input shows the contacts first and, once a number is typed, the recipient screen; its
     * graph is set here the first time, as the host holds none of its own.
     */
    private val navController by lazy {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).apply {
            // The graph is assigned only while the host has no current destination, so a host that
            // already shows a destination keeps its graph and back stack. The start destination is
            // the nested contacts graph.
            if (currentDestination == null) graph = createGraph(R.id.recipient_by_phone_graph, R.id.contacts_graph) {
                navigation(R.id.contacts_graph, R.id.contacts_list) {
                    fragment<ContactsFragment>(R.id.contacts_list) {
                        action(R.id.action_to_recipient_by_phone) { destinationId = R.id.recipient }
                    }
                }
                fragment<RecipientByPhoneFragment>(R.id.recipient) {
                    action(R.id.action_to_contacts) { destinationId = R.id.contacts_graph }
                }
            }
        }
    }

    private val contactsFilterViewModel: ContactViewModel by lazy {
        // Scoped to the outer graph's back-stack entry, so fragments that ask the same owner for a
        // ContactViewModel receive this instance.
        ViewModelProvider(navController.getViewModelStoreOwner(R.id.recipient_by_phone_graph)).get()
    }

    private var _binding: TextInputScreenBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding: TextInputScreenBinding get() = requireNotNull(_binding)

    lateinit var analyticsSender: AnalyticsSender

    private var contactsIntegration: RecipientByPhoneCallbacks? = null

    override fun setContactsIntegration(contactsIntegration: RecipientByPhoneCallbacks?) {
        this.contactsIntegration = contactsIntegration
        // Passing null only clears the stored reference and sends no request. The lambda reads
        // viewModel only when a contact is actually delivered.
        contactsIntegration?.requestRecipientByPhone {
            viewModel.handleAction(RecipientByPhoneControllerAction.ContactSelected(it))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TextInputScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initViews()
        // The trailing lambda shows a snackbar with the default error title.
        viewModel.observe(
            viewLifecycleOwner,
            ::showState,
            ::showEffect
        ) { showSnackbarWithMessage(getString(SharedResourcesR.string.error_code_default_title)).show() }
    }

    private fun initToolbar() {
        with(binding.topBar) {
            val activity = activity as? AppCompatActivity
            activity?.apply {
                setSupportActionBar(toolbar)
                title = null
                supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                    setHomeAsUpIndicator(f_2.j)
                }
            }
        }
    }

    private fun initViews() {
        with(binding.textInput.editText) {
            // Listeners run in the order they are added, so the phone watcher handles each edit
            // before the query is sent to the view model.
            addTextChangedListener(PhoneNumberDetectionWatcher(false, this))
            addTextChangedListener(object : a_2() {
                override fun afterTextChanged(s: Editable) {
                    // Sends the whole current text on every change, including text set by
                    // showEffect, so an UpdateInputQuery also triggers a fresh ValidateQuery.
                    viewModel.handleAction(RecipientByPhoneControllerAction.ValidateQuery(s.toString()))
                }
            })
        }
    }

    private fun showEffect(effect: RecipientByPhoneControllerEffect) {
        when (effect) {
            is RecipientByPhoneControllerEffect.UpdateInputQuery -> binding.textInput.editText.setText(effect.query)
        }
    }

    private fun showState(state: ControllerInput) {
        when (state) {
            is ControllerInput.Contacts -> {
                navigateIfActionExists(R.id.action_to_contacts)
                // Runs on every Contacts state, even when no navigation happened, so typing keeps
                // filtering the list by name.
                contactsFilterViewModel.getContactName().value = state.query
            }
            is ControllerInput.Recipients ->
                navigateIfActionExists(
                    R.id.action_to_recipient_by_phone,
                    Bundle().apply {
                        putParcelable("recipientByPhoneParams", RecipientByPhoneParams(state.contactName, state.query))
                        // Falls back to false when the fragment has no arguments.
                        putBoolean("isEditRecipient", arguments?.getBoolean("isEditRecipient") ?: false)
                    }
                )
        }
    }

    private fun navigateIfActionExists(
        @IdRes resId: Int,
        args: Bundle? = null
    ) = navController.currentDestination?.getAction(resId)?.let {
        navController.navigate(resId, args)
    }

}
