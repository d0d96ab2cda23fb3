/*
 * Shows credit items from CreditsPresenter and keeps an ArrayList in step with the child views of
 * binding.creditItems. The public lateinit fields, bindStore and attachLoadingHandler must all be
 * set before onViewCreated. onViewCreated builds the presenter from them and registers this
 * fragment as a start listener. Content reloads on each resume and each loading start. The
 * presenter calls back through CreditItemListener, and onCreditItemClick places the current credit
 * item in the list, picking a view holder class by item type.
 */
package ru.quasano.money.allAccounts.credit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import app.binding3.CreditsBinding
import app.credit.CreditItem
import app.credit.CreditListItem
import app.credit.IconItem
import app.credit.SuccessMiteRoItem
import app.credit.ToggleState
import app.credits.CreditsApiProvider
import app.datetime.format.CurrencyFormatter
import app.datetime.format.MoneyFormatter
import app.resources.third.UrlOpener
import account.AccountProvider
import creditlist.CreditItemViewHolder
import creditlist.IconItemViewHolder
import creditlist.ListItemViewHolder
import creditlist.ProgressItemViewHolder
import creditlist.CreditItemListener
import mitero.ResourceMiteRoTextSource
import app.common.messages.ResourceFailureMessageProvider
import loading.LoadingHandler
import loading.LoadingHandlerProvider
import loading.StartListener
import ru.quasano.money.core.utils.Async
import ru.quasano.money.credit.repository.miteRo.ApiMiteRoRepository
import ru.quasano.money.credit.view.miteRo.MiteRoActivity
import ru.evtatia.sdk.gui.dialog.PopupDialogFragment
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemDetailProgressView
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemIconLargeView
import settings3.SettingsStore
import settings3.StoreConsumer
import app.remoteconfig.RemoteConfigProvider
import ru.evtatia.sdk.gui.widgetV2.list.ListItemView

@StabilityInferred(parameters = 0)
class CreditsFragment : Fragment(),
    CreditItemListener,
    LoadingHandlerProvider,
    StoreConsumer,
    StartListener {

    /**
     * Matches the child views of binding.creditItems index for index, so each add or remove here
     * is paired with the same view operation.
     */
    private val creditItems = ArrayList<CreditListItem>()
    private lateinit var presenter: CreditsPresenter
    /**
     * Holder of the view that shows currentCreditItem. It is reused for rebinding when the next
     * item has the same class.
     */
    private var currentItemHolder: CreditItemViewHolder<*, *>? = null
    lateinit var analytics: RemoteConfigProvider
    lateinit var dispatcher: UrlOpener
    lateinit var accountProvider: AccountProvider
    lateinit var currencyFormatter: MoneyFormatter
    private lateinit var allAccountsRepository: SettingsStore
    private lateinit var loadingHandler: LoadingHandler
    /**
     * The last item passed to onCreditItemClick. It is found again in creditItems with indexOf,
     * which compares by equals.
     */
    private var currentCreditItem: CreditItem? = null
    private var _binding: CreditsBinding? = null

    /**
     * Valid only between onCreateView and onDestroy. Outside that window, requireNotNull throws
     * IllegalArgumentException.
     */
    private val binding
        get() = requireNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = CreditsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupPresenter reads loadingHandler, allAccountsRepository and the injected fields, so
        // they must already be set. The listener is registered after it, so onStartLoading always
        // finds a presenter.
        setupPresenter()
        loadingHandler.addStartListener(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.loadContentItems()
    }

    override fun onStop() {
        super.onStop()
        // Dismisses any popup dialog found in the parent fragment manager. The state-loss variant
        // allows this after state has been saved.
        PopupDialogFragment.find(parentFragmentManager)?.dismissAllowingStateLoss()
    }

    override fun onStartLoading() {
        presenter.loadContentItems()
    }

    override fun attachLoadingHandler(loadingHandler: LoadingHandler) {
        this.loadingHandler = loadingHandler
    }

    private fun setupPresenter() {
        // Two formatters are used: the injected MoneyFormatter feeds the text source, while the
        // presenter gets a new CurrencyFormatter.
        presenter = CreditsPresenter(
            view = this,
            executors = Async.getScheduler(),
            loadingHandler = loadingHandler,
            miteRoResourceManager = ResourceMiteRoTextSource(requireContext().applicationContext.resources, currencyFormatter),
            accountProvider = accountProvider,
            currencyFormatter = CurrencyFormatter(),
            miteRoRepository = ApiMiteRoRepository(CreditsApiProvider.getApi()),
            allAccountsRepository = allAccountsRepository,
            errorMessageRepository = ResourceFailureMessageProvider(resources),
        )
    }

    override fun bindStore(allAccountsRepository: SettingsStore) {
        this.allAccountsRepository = allAccountsRepository
    }

    override fun onCloseClick() {
        startActivity(MiteRoActivity.createIntent(requireContext()))
    }

    /**
     * Retry hides binding.container and onPayClick shows it again; neither changes the credit
     * list.
     */
    override fun onRetryClick() {
        binding.container.hide()
    }

    override fun onCreditItemClick(creditItem: CreditItem) {
        // The credit item is kept at the top of the list: replace it, remove it or insert it
        val indexWasFoundInList = (currentCreditItem?.let { creditItems.indexOf(it) } ?: -1).also {
            if (it >= 0) {
                creditItem?.run {
                    creditItems[it] = this
                    // For an item of the same class, the existing view and holder stay and are
                    // rebound below. For an old IconItem at index 0 and a new ToggleState, the
                    // view at 0 is replaced with one from a fresh ListItemViewHolder.
                    if (javaClass != currentCreditItem?.javaClass) {
                        binding.creditItems.removeViewAt(it)
                        binding.creditItems.addView(createItemHolder(this).apply {
                            currentItemHolder = this
                        }.itemView, it)
                    }
                } ?: run {
                    currentItemHolder = null
                    creditItems.removeAt(it)
                    binding.creditItems.removeViewAt(it)
                }
            }
        } >= 0
        // With no current item found, the new one goes in at position 0 of both the list and the
        // view group, so [A, B] becomes [C, A, B].
        if (!indexWasFoundInList && creditItem != null) {
            creditItems.add(0, creditItem)
            binding.creditItems.addView(createItemHolder(creditItem).apply {
                currentItemHolder = this
            }.itemView, 0)
        }
        currentCreditItem = creditItem
        // Binding happens after any holder swap, so a holder created above gets the data.
        creditItem?.let { currentItemHolder?.bind(it) }
        // Only enabled items get a listener that forwards to presenter.onItemAction; nothing here
        // clears a listener set earlier on the same view.
        creditItem?.takeIf(CreditItem::isEnabled)?.let { enabledItem ->
            currentItemHolder?.itemView?.setOnClickListener { presenter.onItemAction(enabledItem) }
        }
    }

    override fun onPayClick() {
        binding.container.show()
    }

    /**
     * Maps the item's runtime type to a holder with a matching widget. ToggleState is checked
     * first, so an item matching several types gets a ListItemViewHolder. Any other type throws
     * IllegalStateException.
     */
    private fun createItemHolder(creditItem: CreditListItem): CreditItemViewHolder<*, *> {
        val context = requireContext()
        return when (creditItem) {
            is ToggleState -> ListItemViewHolder(ListItemView(context))
            is IconItem -> IconItemViewHolder(ItemIconLargeView(context))
            is SuccessMiteRoItem -> ProgressItemViewHolder(ItemDetailProgressView(context))
            else -> throw IllegalStateException("")
        }
    }
}
