/*
 * Shows a card issue screen with buttons for a plastic card, a sticker, a virtual card and an HCE
 * card, each labelled with a price from the card configuration. Dependencies are injected in
 * onCreate, the view is bound in onViewCreated, and each button opens an order or accounts screen
 * inside runWithOverrideTransition. Results from the order screens come back through launchers
 * registered at construction. The virtual card result is chained into a second launcher.
 * Pull-to-refresh and dismiss both send CardListAction.Idle to a view model that is shared with
 * the host activity.
 */
package ru.quasano.money.cards.prireBex

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ui.binding.ActionScreenBinding
import app.util3.Dismissible
import cards.config.CardsConfigInfo
import javax.inject.Inject
import valrinia.CardsMenu
import valrinia.StringRes2
import valrinia.ViewIdResources
import app.cards.navigation.CardNavigator
import ru.quasano.money.cards.activation.CardActivationActivity
import ru.quasano.money.cards.di.CardsFeatureComponent
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.cards.listCoordinator.CardListEffect
import ru.quasano.money.cards.listCoordinator.CardListState
import ru.quasano.money.cards.listCoordinator.CardListAction
import ru.quasano.money.cards.listCoordinator.impl.CardListCoordinatorViewModelFactory
import ru.quasano.money.cards.listCoordinator.launchCardDetailsOnFinish
import ru.quasano.money.cards.listCoordinator.showCardIssuedNotice
import ru.quasano.money.cards.listCoordinator.handleShowCardResultData
import ru.quasano.money.cards.listCoordinator.showStickerIssuedNotice
import ru.quasano.money.cards.order.coordinator.view.CardOrderActivity
import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.model.YmCurrency
import ru.evtatia.sdk.gui.utils.extensions.o
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.FlatButtonView
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import ru.evtatia.sdk.march.RuntimeViewModel
import cards.mapping.runWithOverrideTransition
import app.datetime.format.DeviceUtils
import app.datetime.format.MoneyFormatter

/**
 * Fragment whose dismiss reports to the shared card list view model; the swipe refresh layout's
 * listener also triggers it.
 */
class PrireBexFragment : Fragment(), Dismissible {

    companion object {

        fun getTag(): String {
            return PrireBexFragment::class.java.name
        }

        fun newInstance(): PrireBexFragment {
            return PrireBexFragment()
        }
    }

    @Inject
    lateinit var currencyFormatter: MoneyFormatter

    @Inject
    lateinit var cardsIntegration: CardNavigator

    @Inject
    lateinit var viewModelFactory: CardListCoordinatorViewModelFactory

    private lateinit var appBar: ru.evtatia.sdk.gui.widget.TopBarDefault
    private lateinit var plasticCardGroup: Group
    private lateinit var ymCard: PrimaryButtonView
    private lateinit var sticker: FlatButtonView
    private lateinit var virtualCard: FlatButtonView
    private lateinit var hceCard: FlatButtonView
    private lateinit var hceDescription: TextCaption1View

    /**
     * Holds the view binding only while a view exists, so views from a destroyed layout are not
     * retained.
     */
    private var _binding: ActionScreenBinding? = null

    // Only valid between onCreateView and onDestroyView
    private val binding: ActionScreenBinding
        get() = requireNotNull(_binding)

    /**
     * Read once, when the fragment is constructed; onCreate uses it to inject the fields above.
     */
    private val component: CardsFeatureComponent = CardsFeatureComponentHolder.component

    // Shared with the hosting activity
    private val viewModel: RuntimeViewModel<CardListState, CardListAction, CardListEffect> by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get("CardListCoordinator", RuntimeViewModel::class.java) as RuntimeViewModel<CardListState, CardListAction, CardListEffect>
    }

    /**
     * Every launcher is registered as a field initializer, so registration happens before the
     * fragment is created, as the Activity Result API requires. This one receives the result of
     * the details screen launched after a virtual card order.
     */
    private val integrationLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {result: ActivityResult ->
                 result.handleShowCardResultData(activity, cardsIntegration)
            }

    /**
     * On a virtual card order result, may start the card details screen through
     * integrationLauncher, chaining the two results.
     */
    private val virtualCardLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {result: ActivityResult ->
                result.launchCardDetailsOnFinish(requireContext(), integrationLauncher)
            }

    private val ymCardLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {result: ActivityResult ->
                result.showCardIssuedNotice(this)
            }

    private val stickerLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {result: ActivityResult ->
                result.showStickerIssuedNotice(this)
            }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onViewCreated, which reads cardsIntegration and currencyFormatter.
        component.injectPrireBexFragment(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(CardsMenu.cards_issue, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = ActionScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true to consume the activation item; any other item goes to the default
        // handling.
        return if (item.itemId == ViewIdResources.activate_card) {
            openCardActivation()
            true
        } else super.onOptionsItemSelected(item)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBar = binding.topBar
        plasticCardGroup = binding.group
        ymCard = binding.primaryButton
        sticker = binding.flatButton
        virtualCard = binding.secondaryButton
        hceCard = binding.tertiaryButton
        hceDescription = binding.tertiaryText

        setupAppBar()
        setupClickListeners()
        // Binding happens once per view creation, using the configuration available at that
        // moment.
        bindCards(cardsIntegration.getCardPackageInfo())

    }

    override fun dismiss() {
        viewModel.i(CardListAction.Idle)
    }

    override fun cancel() {}

    private fun setupAppBar() {
        // Without this call, onCreateOptionsMenu is not invoked and the activation item never
        // appears. The cast throws ClassCastException if the host is not an AppCompatActivity.
        setHasOptionsMenu(true)
        (requireActivity() as AppCompatActivity).setSupportActionBar(appBar.toolbar)

        appBar.title = getString(StringRes2.cards_issue_title)
    }

    /**
     * Drops the fractional part before formatting; for example, 499.9f becomes 499 through toLong.
     * The result is formatted as a whole RUB amount and substituted into the mask's format
     * placeholder.
     */
    private fun formatPrice(@StringRes priceMask: Int, price: Float): String{
        return getString(priceMask).format(currencyFormatter.formatWhole(price.toLong().toBigDecimal(), YmCurrency(Currency.RUB.alphaCode)))

    }

    private fun setupClickListeners() {
        ymCard.setOnClickListener { showYmCardPromo() }
        sticker.setOnClickListener { showStickerPromo() }
        virtualCard.setOnClickListener { showVirtualCardPromo() }
        hceCard.setOnClickListener { showHceCardPromo() }

        // A swipe does not reload prices here; it only calls dismiss, and the spinner stays on
        // until stopRefreshing is called.
        binding.refreshLayout.setOnRefreshListener { dismiss() }
    }

    private fun bindCards(cardsInfo: CardsConfigInfo) {
        // Applies isPlasticIssueEnabled to the group of plastic card views through the o
        // extension.
        plasticCardGroup.o(cardsInfo.isPlasticIssueEnabled)

        ymCard.text = formatPrice(StringRes2.cards_issue_ym_card_price, cardsInfo.plasticCardCost)
        sticker.text = formatPrice(StringRes2.cards_issue_sticker_price, cardsInfo.stickerCost)
        virtualCard.text = formatPrice(StringRes2.cards_issue_virtual_card_price, cardsInfo.virtualCardCost)

        val isNfcHce = DeviceUtils.hasNfcHceFeature(requireContext())
        // The HCE button and its description are shown only when the device reports the NFC HCE
        // feature. The price text on the next lines is set either way.
        hceCard.visibility = if (isNfcHce) View.VISIBLE else View.GONE
        hceDescription.visibility = if (isNfcHce) View.VISIBLE else View.GONE
        hceCard.text = formatPrice(StringRes2.cards_issue_hce_card_price, cardsInfo.hceCardCost)
    }

    private fun openCardActivation() {
        // Opens activation without a result callback, passing null as the second argument.
        startActivity(CardActivationActivity.createIntent(requireContext(), null))
    }

    private fun showHceCardPromo() {
        runWithOverrideTransition {
            // Unlike the other buttons, this one uses a plain startActivity, so no result comes
            // back to this fragment.
            startActivity(cardsIntegration.createAccountsIntent(requireContext()))
        }
    }

    private fun showStickerPromo() {
        runWithOverrideTransition {
            stickerLauncher.launch(CardOrderActivity.stickerIntent(requireContext()))
        }
    }

    private fun showVirtualCardPromo() {
        runWithOverrideTransition {
            virtualCardLauncher.launch(CardOrderActivity.virtualOnboardingIntent(requireContext()))
        }
    }

    private fun showYmCardPromo() {
        runWithOverrideTransition {
            ymCardLauncher.launch(CardOrderActivity.plasticIntent(requireContext()))
        }
    }

    /**
     * Called from outside to stop the refresh spinner; it must only be called while the view
     * exists, because it reads binding.
     */
    fun stopRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

}
