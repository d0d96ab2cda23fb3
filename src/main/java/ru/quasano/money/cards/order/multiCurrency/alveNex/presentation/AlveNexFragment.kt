/*
 * Shows the currency accounts a card order can include and lets the user pick extra currencies
 * before the order is created. The host's FlowProvider supplies the order coordinator, and an
 * AccountsChooser step from it hands its multicurrency package to this fragment's own currency
 * view model. Content states from that model become a list of opened, selected and available rows,
 * and taps on rows send select or unselect actions back to the model. The primary button sends
 * AcceptAccounts, and a resulting FinishChoosing state is passed to the coordinator as
 * CreateCardOrder. Injection in onCreate must run before onViewCreated first reads the lazy
 * properties, because they use the lateinit injected fields.
 */
package ru.quasano.money.cards.order.multiCurrency.alveNex.presentation

import alvenex.list.AccountsListAdapter
import alvenex.list.toAccountItems
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.YooViewModelProvider
import ui.binding.TopBarScreenBinding
import app.util3.SpacingItemDecoration
import cards.order.di.FlowProvider
import javax.inject.Inject
import app.cards.navigation.CardNavigator
import ru.quasano.money.cards.di.CardsFeatureComponent
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import app.order.flow.CardOrderState
import app.order.flow.OrderEffect
import app.order.flow.OrderStep
import app.ui.currencies.CurrencyAction
import app.ui.currencies.CurrencyHelper
import app.ui.currencies.CurrencyState
import app.accounts.currency.AccountListItem
import ru.quasano.money.cards.order.multiCurrency.alveNex.domain.AccountsViewType
import ru.quasano.money.cards.order.multiCurrency.alveNex.impl.AlveNexViewModelFactory
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.evtatia.sdk.gui.utils.extensions.a
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.j
import sharedresources.R as SharedResourceR
import strings.R as StringR

/**
 * Fragment to choose card currencies.
 *
 * Its parent fragment or activity must implement [FlowProvider].
 */
class AlveNexFragment : Fragment() {
    companion object {
        fun newInstance() = AlveNexFragment()
    }

    @Inject
    lateinit var viewModelFactory: AlveNexViewModelFactory

    @Inject
    lateinit var integration: CardNavigator

    private var _binding: TopBarScreenBinding? = null

    /**
     * Read once when the fragment is constructed, so CardsFeatureComponentHolder must already hold
     * a component by then.
     */
    private val cardsComponent: CardsFeatureComponent = CardsFeatureComponentHolder.component

    /**
     * The parent fragment takes precedence over the activity. If that host is not a FlowProvider,
     * or provideComponent returns null, the first access (in onViewCreated) throws
     * IllegalStateException.
     */
    private val coordinatorViewModel: g_2<OrderStep, CardOrderState, OrderEffect> by lazy {
        (parentFragment ?: requireActivity())
            .let { it as? FlowProvider }
            ?.provideComponent()
            ?: throw IllegalStateException("Can't get CoordinatorViewModelProvider from parent")
    }

    @Suppress("UNCHECKED_CAST")
    private val alveNexViewModel: g_2<CurrencyState, CurrencyAction, CurrencyHelper> by lazy {
        // Stored in this fragment's own viewModelStore under the key "AlveNex". The generic cast
        // is unchecked because g_2::class.java carries no type arguments.
        YooViewModelProvider(viewModelStore, viewModelFactory)["AlveNex", g_2::class.java]
            as g_2<CurrencyState, CurrencyAction, CurrencyHelper>
    }

    private val adapter: AccountsListAdapter by lazy {
        AccountsListAdapter(itemClick = ::currencySelected)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is registered with this fragment as its lifecycle owner and is always
        // enabled. A system back press therefore never pops the fragment directly; it sends Done
        // to the coordinator instead.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = navigateBack()
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cardsComponent.injectAlveNexFragment(this)
    }

    /**
     * The binding is kept only until onDestroyView clears it, and the binding getter fails outside
     * that window.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TopBarScreenBinding.inflate(inflater, container, false)
            .also { _binding = it }
            .root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner, the renderer showCoordinatorState, an empty lambda and a lambda that
        // shows the default error snackbar are passed together. The same pattern is repeated for
        // the currency model below.
        coordinatorViewModel.j(
            viewLifecycleOwner,
            ::showCoordinatorState,
            {},
            {
                showSnackbarWithMessage(getString(SharedResourceR.string.error_code_default_title))
                    .show()
            }
        )
        alveNexViewModel.j(
            viewLifecycleOwner,
            ::showState,
            {},
            {
                showSnackbarWithMessage(getString(SharedResourceR.string.error_code_default_title))
                    .show()
            }
        )

        initToolbar()
        initViews()
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            navigateBack()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Only SELECTED and AVAILABLE rows toggle. For example, tapping an AVAILABLE EUR row sends
     * SelectCurrency for EUR's code, while OPENED rows do nothing.
     */
    private fun currencySelected(item: AccountListItem.CurrencyItem) {
        when (item.viewType) {
            AccountsViewType.SELECTED -> {
                alveNexViewModel.i(CurrencyAction.UnselectCurrency(item.currency.code))
            }

            AccountsViewType.AVAILABLE -> {
                alveNexViewModel.i(CurrencyAction.SelectCurrency(item.currency.code))
            }

            else -> {}
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException when this is read before onCreateView or
     * after onDestroyView.
     */
    private val binding: TopBarScreenBinding
        get() = requireNotNull(_binding)

    /**
     * The action bar title follows the flag only when the host is an AppCompatActivity.
     */
    private fun setAllAccountsOpened(isOpened: Boolean) = with(binding) {
        allAccountsOpenedView.isVisible = isOpened
        (activity as? AppCompatActivity)?.supportActionBar?.title =
            getString(if (isOpened) StringR.string.stringMultiCurrencyTitleAllAccounts else StringR.string.title_choose_accounts)
    }

    /**
     * Other steps are ignored. Without a multicurrency package there is nothing to choose, so the
     * coordinator gets Done at once.
     */
    private fun showCoordinatorState(state: OrderStep) {
        if (state is OrderStep.AccountsChooser) {
            state.multicurrencyPackage?.let {
                alveNexViewModel.i(
                    CurrencyAction.SetMultiCurrencyPackage(
                        openedCurrencies = it.openedRenreMex,
                        availableCurrencies = it.availableCurrencies,
                        selectedCurrencies = it.preselectedAvailableCurrencies
                    )
                )
            } ?: coordinatorViewModel.i(CardOrderState.Done)
        }
    }

    /**
     * Example: available [USD, EUR, GBP], opened [USD], selected [EUR] gives the rows USD as
     * OPENED, EUR as SELECTED, a separator, then GBP as AVAILABLE.
     */
    private fun showState(state: CurrencyState) {
        if (state is CurrencyState.Content) {
            // The list is copied so that removeAll leaves the state's own list unchanged.
            val availableNotSelected = state.availableCurrencies.toMutableList()
            availableNotSelected.removeAll(state.openedCurrencies.toSet())
            availableNotSelected.removeAll(state.selectedCurrencies.toSet())

            val items = mutableListOf<AccountListItem>()
            items.addAll(state.openedCurrencies.toAccountItems(AccountsViewType.OPENED, integration))
            items.addAll(state.selectedCurrencies.toAccountItems(AccountsViewType.SELECTED, integration))
            // The separator appears only when some available currency is neither opened nor
            // selected.
            if (availableNotSelected.isNotEmpty()) {
                items.add(AccountListItem.SeparatorItem())
                items.addAll(availableNotSelected.toAccountItems(AccountsViewType.AVAILABLE, integration))
            }
            adapter.submitList(items)
            // The all-accounts view depends on the full availableCurrencies list being empty, not
            // on availableNotSelected.
            setAllAccountsOpened(state.availableCurrencies.isEmpty())
        } else if (state is CurrencyState.FinishChoosing) {
            coordinatorViewModel.i(CardOrderState.CreateCardOrder(state.additionalAccounts))
        } else if (state is CurrencyState.Empty) {
            // Any other state leaves the current list as it is.
            adapter.submitList(emptyList())
        }
    }

    private fun initToolbar() {
        val toolbar = binding.topBar.toolbar
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                title = getString(StringR.string.title_choose_accounts)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                // This is the fragment's own setHasOptionsMenu, which lets onOptionsItemSelected
                // receive the home button.
                setHasOptionsMenu(true)
            }
        }
    }

    private fun initViews() {
        binding.recyclerList.adapter = adapter
        binding.recyclerList.addItemDecoration(
            SpacingItemDecoration(
                requireContext(),
                resources.getDimensionPixelSize(ru.evtatia.sdk.gui.gui.e.I)
            )
        )
        // The card title from CardNavigator is shown in the service cost view.
        binding.serviceCostView.text = integration.getCardTitle(requireContext())
        binding.primaryButton.setOnClickListener {
            alveNexViewModel.i(CurrencyAction.AcceptAccounts)
        }
    }

    /**
     * Shared by the system back press and the toolbar home button, so both end this step the same
     * way.
     */
    private fun navigateBack() {
        coordinatorViewModel.i(CardOrderState.Done)
    }
}
