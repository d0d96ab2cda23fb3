/*
 * Shows the multi-currency package promo step of a card order flow and passes user actions to a
 * coordinator view model taken from the parent fragment or the activity. Dependencies are injected
 * in onCreate. The view is inflated in onCreateView and wired in onViewCreated. Each observed
 * order step can update the primary button text. System back and the toolbar up button both go
 * through navigateBack.
 */
package ru.quasano.money.cards.order.multiCurrency

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.cards.navigation.CardNavigator
import app.order.flow.CardOrderState
import app.order.flow.OrderStep
import app.resources.first.SharedResources
import cards.order.di.FlowProvider
import valrinia.R.string as StringRes
import javax.inject.Inject
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.evtatia.sdk.gui.utils.extensions.applyText
import ru.evtatia.sdk.march.observe
import ui.binding.TopBarButtonBinding

class MultiCurrencyPackagePromoFragment : Fragment() {
    @Inject
    lateinit var integration: CardNavigator
    private val componentHolder = CardsFeatureComponentHolder.component
    private var _binding: TopBarButtonBinding? = null

    // The coordinator view model is shared through the parent fragment or the hosting activity
    private val coordinatorViewModel by lazy {
        // Resolved lazily, on first use in onViewCreated. A parent fragment takes precedence over
        // the activity, and if the chosen host is not a FlowProvider the first access throws
        // IllegalStateException.
        val parentFragment = parentFragment ?: requireActivity()
        if (parentFragment is FlowProvider) {
            parentFragment.provideComponent()
        } else {
            error("Can't get CoordinatorViewModelProvider from parent")
        }
    }

    /**
     * Throws when read outside the view lifetime, that is before onCreateView or after
     * onDestroyView.
     */
    private val binding
        get() = requireNotNull(_binding)

    companion object {
        fun create(): MultiCurrencyPackagePromoFragment = MultiCurrencyPackagePromoFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the enabled callback is removed
        // when the fragment is destroyed, and while active it routes system back to navigateBack.
        requireActivity().onBackPressedDispatcher
            .addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because initViews reads the lateinit integration field.
        componentHolder.injectMultiCurrencyPackagePromoFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = TopBarButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment keeps no views after they are destroyed.
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            navigateBack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initViews()
        // The middle callback ignores its input, and the last one shows a snackbar with the
        // default error title.
        coordinatorViewModel.observe(
            viewLifecycleOwner,
            ::showState,
            { },
            { showSnackbarWithMessage(getString(SharedResources.errorCodeDefaultTitle)).show() }
        )
    }


    private fun showState(state: OrderStep) {
        (state as? OrderStep.MultiCurrencyPackagePromo)
            ?.let {
                val multicurrencyPackage = it.multicurrencyPackage
                // Steps other than MultiCurrencyPackagePromo are ignored. A null package, a null
                // list or an empty list selects the empty-currencies text. For example,
                // availableCurrencies = [] gives isNotEmpty false, and a null list gives null ==
                // true, which is false.
                val mainButtonText =
                    if (multicurrencyPackage?.availableCurrencies?.isNotEmpty() == true) {
                        StringRes.availableCurrenciesButtonText
                    } else {
                        StringRes.emptyCurrenciesButtonText
                    }
                binding.primaryButton.setText(mainButtonText)
            }
    }

    private fun initToolbar() {
        // Nothing is configured when the host is not an AppCompatActivity.
        val topBar = binding.topBar
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(topBar.toolbar)
            supportActionBar?.apply {
                title = ""
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                // Resolves to the fragment's own method, so taps on android.R.id.home reach
                // onOptionsItemSelected.
                setHasOptionsMenu(true)
            }
        }
    }

    private fun initViews() {
        binding.serviceCostView.text = integration.getCardTitle(requireContext())
        binding.primaryButton.setOnClickListener {
            // Passes CardOrderState.Loading to the coordinator's i.
            coordinatorViewModel.i(CardOrderState.Loading)
        }
    }

    private fun navigateBack() {
        // Passes CardOrderState.Done to the coordinator's i.
        coordinatorViewModel.i(CardOrderState.Done)
    }
}
