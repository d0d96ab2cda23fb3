/*
 * Shows the multi-currency package choice as two actions in a card order flow. Each user decision
 * is passed as a CardOrderState to i on a coordinator g_2 taken from the host's FlowProvider.
 * Injection runs in onCreate, the binding lives from onCreateView to onDestroyView, and
 * onViewCreated sets up the toolbar and fills both actions.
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
import androidx.lifecycle.lifecycleScope
import ui.binding.ActionListBinding
import content.ContentSource
import cards.order.di.FlowProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import valrinia.StringRes2
import app.order.flow.CardOrderState
import app.order.flow.OrderEffect
import app.order.flow.OrderStep
import ru.quasano.money.cards.di.CardsFeatureComponent
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.core.extensions.setStatusBarLight
import ru.quasano.money.immutable.content.model.MultiCurrencyDescriptionType
import ru.evtatia.sdk.march.g_2
import ui.theme.ThemeRepository

class ChoosePackageFragment : Fragment() {

    @Inject
    lateinit var multiCurrencyStaticInfoRepository: ContentSource

    @Inject
    lateinit var themeResolver: ThemeRepository

    private val featureComponent: CardsFeatureComponent = CardsFeatureComponentHolder.component
    /**
     * Lazy because the parent and activity exist only once the fragment is attached; if a parent
     * fragment exists but is not a FlowProvider, the activity is not tried and
     * IllegalStateException is thrown.
     */
    private val coordinatorViewModel: g_2<OrderStep, CardOrderState, OrderEffect> by lazy {
        val coordinatorViewModelProvider = (parentFragment ?: requireActivity()) as? FlowProvider
            ?: throw IllegalStateException("Can't get CoordinatorViewModelProvider from parent")
        coordinatorViewModelProvider.provideComponent()
    }

    private var binding: ActionListBinding? = null

    /**
     * Throws IllegalArgumentException outside the view's lifetime, before onCreateView or after
     * onDestroyView.
     */
    private val requireBinding: ActionListBinding
        get() = requireNotNull(binding)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bound to this fragment's lifecycle and always enabled, it sends every back press to
        // close instead of popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                close()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads themeResolver and the content source;
        // otherwise those lateinit fields throw.
        featureComponent.injectChoosePackageFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActionListBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding on to a destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initViews()
    }

    private fun initToolbar() {
        with(requireBinding.topBar) {
            val activity = activity as? AppCompatActivity

            activity?.apply {
                setSupportActionBar(toolbar)

                supportActionBar?.apply {
                    title = getString(StringRes2.choosePackageTitle)
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                    // Lets onOptionsItemSelected receive the home item.
                    setHasOptionsMenu(true)
                }
                setStatusBarLight(themeResolver.isNightMode())
            }
        }
    }

    private fun initViews() {
        // The launch is tied to the view lifecycle, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val staticInfo = multiCurrencyStaticInfoRepository.fetchContent().items
            // first throws NoSuchElementException if no item has that id. RUB text goes to
            // secondAction and currency text to firstAction, matching the click handlers below.
            with(staticInfo.first { it.contentId == MultiCurrencyDescriptionType.CARD_SELECT_RUB }) {
                requireBinding.secondAction.setTitle(title)
                requireBinding.secondAction.setSubTitle(body)
            }
            with(staticInfo.first { it.contentId == MultiCurrencyDescriptionType.CARD_SELECT_CURRENCY }) {
                requireBinding.firstAction.setTitle(title)
                requireBinding.firstAction.setSubTitle(body)
            }
        }
        // Listeners are attached at once, so the actions can be clicked before their text arrives.
        requireBinding.secondAction.setOnClickListener {
            coordinatorViewModel.i(CardOrderState.CreateCardOrder())
        }
        requireBinding.firstAction.setOnClickListener {
            coordinatorViewModel.i(CardOrderState.Dismissed)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the up arrow enabled in initToolbar.
        return if (item.itemId == android.R.id.home) {
            close()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun close() {
        coordinatorViewModel.i(CardOrderState.Done)
    }

    companion object {
        fun newInstance() = ChoosePackageFragment()
    }
}
