/*
 * Shows a searchable list of banks and passes the user's choices to a RuntimeViewModel as Action
 * values. The view model answers with State values, which showState draws, and Effect values,
 * which showEffect turns into finishing the activity or starting the transfer screen. When the
 * user picks a bank, the hosting activity's TransferParamsBundle is copied with that bank filled
 * in. The search menu item's expand and collapse listeners attach or detach the shared query
 * listener, so query text reaches the view model only while search is open. The binding is valid
 * only between onCreateView and onDestroyView.
 */
package ru.quasano.money.transfers.me2me.banksList.presentation

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import android.os.Bundle
import pelvenix.SbpBankListAdapter
import app.view.binding.CardListBinding
import app.util3.SpacingItemDecoration
import app.common.messages.ResourceFailureMessageProvider
import api.error.Failure
import wallet.navigation.IntentFactory
import app.me2me.injectors.toSbpBank
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.transfers.api.model.SbpBank
import banklist.state.BankListState as Action
import banklist.state.BankListViewState as State
import banklist.state.NavigationEvent as Effect
import ru.quasano.money.transfers.repository.TransferParamsBundle
import ru.quasano.money.transfers.pelvenix.item.BankItem
import ru.evtatia.sdk.gui.gui.R as GuiR
import ru.evtatia.sdk.gui.utils.extensions.a
import ru.evtatia.sdk.gui.utils.extensions.e
import ru.evtatia.sdk.gui.utils.extensions.f
import ru.evtatia.sdk.gui.utils.extensions.g
import ru.evtatia.sdk.gui.utils.extensions.p
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import sharedresources.R as SharedResourcesR
import theme.R as ThemeR
import transfers.R

internal class Me2MeBanksListFragment : Fragment() {

    /**
     * Must be assigned before a ForwardToNextScreen effect arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var me2MeIntegration: IntentFactory

    /**
     * Must be assigned before onViewCreated, because that is where viewModel is first read and the
     * lazy provider is built.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var _binding: CardListBinding? = null

    /**
     * Throws IllegalArgumentException outside the view's lifetime, including when a search
     * listener fires after onDestroyView.
     */
    private val binding: CardListBinding
        get() = requireNotNull(_binding)

    private var adapter: SbpBankListAdapter? = null

    /**
     * The cast to RuntimeViewModel<State, Action, Effect> is unchecked: type arguments are erased,
     * so a mismatch surfaces only when a value is used.
     */
    private val viewModelLazy = lazy {
        YooViewModelProvider(
            viewModelStore,
            viewModelFactory,
        ).get("Me2MeBanksList", RuntimeViewModel::class.java) as RuntimeViewModel<State, Action, Effect>
    }

    private val viewModel: RuntimeViewModel<State, Action, Effect>
        get() = viewModelLazy.value

    /**
     * Lazy because resources need an attached fragment, which is not yet true during construction.
     */
    private val errorMessageRepositoryLazy = lazy {
        ResourceFailureMessageProvider(resources)
    }

    /**
     * One instance is kept for the fragment's whole life and attached to the SearchView only while
     * search is expanded.
     */
    private val queryListener = SearchQueryListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CardListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        initAdapter()
        initViews()
        // The trailing handler shows a snackbar with the default error title instead of drawing
        // anything.
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) {
            showNoticeSnackbar(
                Notice.createError(
                    getString(SharedResourcesR.string.error_code_default_title)
                )
            ).show()
        }
    }

    /**
     * Every field of the incoming bundle is carried over unchanged, except participantSbpBank,
     * which becomes the picked bank.
     */
    private fun createParamsBundle(
        bundle: TransferParamsBundle,
        sbpBank: SbpBank,
    ): TransferParamsBundle {
        return TransferParamsBundle(
            paymentParams = bundle.paymentParams,
            paymentForm = bundle.paymentForm,
            transferOptionsParams = bundle.transferOptionsParams,
            referrer = bundle.referrerInfo,
            transferRecipientParams = bundle.transferRecipientParams,
            isAddFunds = bundle.isAddFunds,
            participantSbpBank = sbpBank,
        )
    }

    /**
     * If the host is not an AppCompatActivity, no toolbar is set and setHasOptionsMenu is never
     * called, so the search menu never appears.
     */
    private fun setupToolbar() {
        (activity as? AppCompatActivity)?.let { activity ->
            activity.setSupportActionBar(binding.topBar.toolbar)
            activity.title = activity.getString(R.string.me2me_banks_list_title)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.setDisplayShowHomeEnabled(true)
            setHasOptionsMenu(true)
        }
    }

    private fun initAdapter() {
        // The adapter reports only the bank's id string, which is wrapped as Action.BankPicked.
        adapter = SbpBankListAdapter { id: String ->
            viewModel.handleAction(Action.BankPicked(id))
        }
        binding.recyclerView.let { recyclerView ->
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    recyclerView.context,
                    recyclerView.resources.getDimensionPixelSize(GuiR.dimen.I),
                )
            )
        }
    }

    private fun initViews() {
        // The bottom button sends Action.Initial, while the empty state's action sends
        // Action.Confirmed.
        binding.button.setOnClickListener(::onConfirmClicked)
        binding.emptyState.setActionListener { viewModel.handleAction(Action.Confirmed) }
    }

    private fun onConfirmClicked(view: View) {
        viewModel.handleAction(Action.Initial)
    }

    private fun showState(state: State) {
        // While search is expanded, the filtered list is shown; otherwise the full bankList is
        // shown.
        when (state) {
            is State.Loading -> {
                showLoading()
            }

            is State.ContentWithExpandedSearch -> {
                showBanks(state.filteredBankList, state.isConfirmEnabled)
            }

            is State.Content -> {
                showBanks(state.bankList, state.isConfirmEnabled)
            }

            is State.Error -> {
                showError(state.failure)
            }
        }
    }

    private fun showError(failure: Failure) {
        binding.emptyState.setSubtitle(errorMessageRepository.getFailureMessage(failure))
        binding.stateFlipGroup.showError()
        // Called the same way in showLoading, but not in showBanks, which calls p instead.
        binding.group.g()
    }

    private fun showBanks(
        banks: List<BankItem>,
        isConfirmEnabled: Boolean,
    ) {
        // The safe call skips the update if initAdapter has not run yet.
        adapter?.submitList(banks)
        binding.stateFlipGroup.showContent()
        binding.group.p()
        // The confirm button follows the state's flag on every content render.
        binding.button.isEnabled = isConfirmEnabled
    }

    private fun showLoading() {
        binding.stateFlipGroup.showProgress()
        binding.group.g()
    }

    private fun showEffect(effect: Effect) {
        when (effect) {
            is Effect.Dismiss -> {
                activity?.finish()
            }

            is Effect.ForwardToNextScreen -> {
                // Rebuilt from the hosting activity's intent; requireActivity throws if the
                // fragment is detached.
                val bundle: TransferParamsBundle = TransferParamsBundle.fromIntent(
                    requireActivity().intent,
                )

                val selectableBank = createParamsBundle(
                    bundle = bundle,
                    sbpBank = effect.bankItem.sbpBankViewEntity.toSbpBank(),
                )

                // When context is null, nothing is started and the effect is dropped.
                context?.let {
                    startActivity(
                        me2MeIntegration.createTransferIntent(
                            it,
                            selectableBank,
                        )
                    )
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only reports the tap; the activity finishes only when the view model answers with
            // Effect.Dismiss.
            android.R.id.home -> viewModel.handleAction(Action.Dismissed)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.me2me_banks_list, menu)
        val menuItem = menu.findItem(R.id.search)
        // Throws ClassCastException if the search item's action view is not an androidx
        // SearchView.
        val searchView = menuItem.actionView as SearchView
        styleSearchView(searchView)
        menuItem.setOnActionExpandListener(
            SearchExpandListener(
                searchView = searchView,
                fragment = this,
            ),
        )
        super.onCreateOptionsMenu(menu, inflater)
    }

    class SearchExpandListener(
        private val searchView: SearchView,
        private val fragment: Me2MeBanksListFragment,
    ) : MenuItem.OnActionExpandListener {
        /**
         * Returning true lets the item expand. Nested scrolling is turned off while searching, and
         * Reloading is sent to the view model.
         */
        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            searchView.setOnQueryTextListener(fragment.queryListener)
            fragment.binding.topBar.setExpanded(false)
            ViewCompat.setNestedScrollingEnabled(fragment.binding.recyclerView, false)
            fragment.viewModel.handleAction(Action.Reloading)
            return true
        }

        /**
         * Detaching the query listener first means text cleared during collapse sends no
         * QueryTextChanged; Cancelled is sent afterwards.
         */
        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            searchView.setOnQueryTextListener(null)
            fragment.binding.topBar.setExpanded(true, true)
            ViewCompat.setNestedScrollingEnabled(fragment.binding.recyclerView, true)
            fragment.viewModel.handleAction(Action.Cancelled)
            return true
        }
    }

    class SearchQueryListener(val fragment: Me2MeBanksListFragment) : SearchView.OnQueryTextListener {
        /**
         * Returning false leaves submit handling to the SearchView itself.
         */
        override fun onQueryTextSubmit(query: String?): Boolean {
            return false
        }

        override fun onQueryTextChange(newText: String): Boolean {
            // Sent on every change, including the empty string when the field is cleared.
            fragment.viewModel.handleAction(Action.QueryTextChanged(newText))
            return true
        }
    }

    private fun styleSearchView(searchView: SearchView) {
        // Lifts the SearchView's default width cap so it can span the whole toolbar.
        searchView.maxWidth = Int.MAX_VALUE
        searchView.queryHint = getString(R.string.me2me_banks_list_search_hint)

        val closeButton = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        // If the close button has no drawable, the expression is null and the image is cleared.
        closeButton.setImageDrawable(
            closeButton.drawable?.let {
                it.a(searchView.context.e(GuiR.attr.h))
            }
        )
        val searchEditFrame = searchView.findViewById<View>(androidx.appcompat.R.id.search_edit_frame)
        (searchEditFrame.layoutParams as? LinearLayout.LayoutParams)?.marginStart = 0
        searchEditFrame.requestLayout()

        // Despite its name, this is the query text field, which is restyled below.
        val searchCloseText = searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)

        searchCloseText.setHintTextColor(
            ContextCompat.getColor(
                searchCloseText.context,
                GuiR.color.l,
            )
        )

        searchCloseText.setTextColor(
            ContextCompat.getColor(
                searchCloseText.context,
                GuiR.color.p,
            )
        )

        searchCloseText.typeface = ResourcesCompat.getFont(
            searchCloseText.context,
            searchCloseText.context.f(
                ThemeR.attr.searchTextFont,
            ),
        )
    }

    private val errorMessageRepository by errorMessageRepositoryLazy
}
