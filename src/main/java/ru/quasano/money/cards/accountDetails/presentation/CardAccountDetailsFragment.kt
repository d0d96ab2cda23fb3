/*
 * Shows a card's bank account details as a list of labeled rows, switching between progress, error
 * and content through the stateFlip view. Dependencies are injected in onCreate, and the use case,
 * view-model factory and view model are built lazily on first use, so none of them may be read
 * before injection. User actions (retry, long-press copying of a field, bottom-sheet choices,
 * toolbar items) become AccountDetailsEvent values passed to viewModel.i. showState and showEffect
 * are handed to viewModel.j as callbacks. The binding exists only between onCreateView and
 * onDestroyView, and menuVisible carries visibility from state rendering into
 * onPrepareOptionsMenu.
 */
package ru.quasano.money.cards.accountDetails.presentation

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.YooViewModelProvider
import javax.inject.Inject
import account.AccountProvider
import accountdetails.AccountDetailsViewEntity
import accountdetails2.AccountDetailsLoader
import app.accountdetails.AccountDetailsUseCase
import app.accountdetails.AccountDetailsUseCaseImpl
import app.cards.navigation.CardNavigator
import app.common.action.ViewState
import app.common.messages.ResourceFailureMessageProvider
import app.resources.first.IconResources
import app.resources.first.SharedResources
import cards.accountDetails.state.AccountDetailsEffect
import cards.accountDetails.state.AccountDetailsEvent
import cards.accountDetails.state.AccountDetailsViewState
import valrinia.CardsMenu
import valrinia.StringRes2
import valrinia.ViewIdResources
import carddetails.AccountDetailsMapper
import ui.binding.ItemListScreenBinding
import ru.quasano.money.cards.accountDetails.domain.AccountDetailsParameterType
import ru.quasano.money.cards.accountDetails.domain.AccountDetailsType
import ru.quasano.money.cards.accountDetails.impl.CardAccountDetailsViewModelFactory
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.evtatia.sdk.gui.gui.f_2
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.j

/**
 * Implements BottomSheetListener so clicks in the bottom sheets opened by openDialog arrive in
 * itemClick with the id string of the chosen item.
 */
class CardAccountDetailsFragment : Fragment(), YmBottomSheetDialog.BottomSheetListener {
    /**
     * Set by injectCardAccountDetailsFragment in onCreate; as a lateinit property, reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var accountProvider: AccountProvider

    @Inject
    internal lateinit var repository: AccountDetailsLoader

    @Inject
    internal lateinit var integration: CardNavigator

    /**
     * Read once when the fragment object is constructed, before onCreate uses it for injection.
     */
    private val cardsComponent = CardsFeatureComponentHolder.component

    /**
     * Built on first access, which must come after injection because it reads repository and
     * accountProvider. The clipboard manager is null when there is no context or the service is
     * not a ClipboardManager, thanks to the safe cast. Fragment.resources throws
     * IllegalStateException if the fragment is not attached.
     */
    private val interactor: AccountDetailsUseCase by lazy {
        val clipboardManager = context?.let {
            it.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        }
        AccountDetailsUseCaseImpl(repository, accountProvider, resources, clipboardManager)
    }

    /**
     * Lazy so the interactor, and with it the injected fields, is only read when the view model is
     * first requested.
     */
    private val viewModelFactory: CardAccountDetailsViewModelFactory by lazy {
        CardAccountDetailsViewModelFactory(interactor)
    }

    /**
     * The class token g_2::class.java carries no type arguments, so the result is cast to the
     * parameterized type unchecked; "CardAccountDetails" is the key used with this fragment's
     * viewModelStore.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: g_2<AccountDetailsViewState, AccountDetailsEvent, AccountDetailsEffect> by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get("CardAccountDetails", g_2::class.java) as g_2<AccountDetailsViewState, AccountDetailsEvent, AccountDetailsEffect>
    }

    /**
     * Turns failures into text using this fragment's resources; passed to the mapper on every
     * state render.
     */
    private val errorMessageRepository: ResourceFailureMessageProvider by lazy {
        ResourceFailureMessageProvider(resources)
    }

    // Options menu item is shown only while the details are loaded
    private var menuVisible = false

    /**
     * Nulled in onDestroyView; requiredBinding throws IllegalArgumentException from requireNotNull
     * when used outside the view's lifetime.
     */
    private var binding: ItemListScreenBinding? = null

    private val requiredBinding: ItemListScreenBinding
        get() = requireNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any lazy property is read, which first happens in onViewCreated.
        cardsComponent.injectCardAccountDetailsFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ItemListScreenBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding a destroyed view hierarchy after
        // the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar and listeners are set up before viewModel.j receives the callbacks that render
        // into these views.
        initToolbar()
        initViews()
        viewModel.j(
            viewLifecycleOwner,
            ::showState,
            ::showEffect
        ) {
            // The trailing lambda shows a generic error snackbar with SharedResources.ym_error.
            val message = getString(SharedResources.ym_error)
            showSnackbarWithMessage(message)
                .show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(CardsMenu.m_card_account_details_bar, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The share item passes AccountDetailsEvent.Close to viewModel.i; returning true marks
            // the item as consumed.
            ViewIdResources.share -> {
                viewModel.i(AccountDetailsEvent.Close)
                true
            }
            android.R.id.home -> {
                // The up arrow enabled in initToolbar is handled as back navigation, and nothing
                // happens when the fragment is detached.
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Re-run after each invalidateOptionsMenu in showState, so the item follows menuVisible;
        // the safe call skips a menu without this item.
        menu.findItem(ViewIdResources.share)?.isVisible = menuVisible
    }

    private fun initToolbar() {
        (requireActivity() as AppCompatActivity).let { activity ->
            activity.setSupportActionBar(requiredBinding.topBar.toolbar)
            // The block runs only when the support action bar exists after setSupportActionBar.
            activity.supportActionBar?.run {
                title = activity.getString(StringRes2.m_card_title_account_details)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                // Resolves to Fragment.setHasOptionsMenu, since the receiver ActionBar has no such
                // method; without it onCreateOptionsMenu is not called for this fragment.
                setHasOptionsMenu(true)
            }
        }
    }

    private fun initViews() {
        with(requiredBinding) {
            emptyState.setIcon(
                AppCompatResources.getDrawable(
                    requireContext(),
                    IconResources.failure_l
                )
            )
            // The retry action on the error view is the only way to reload after a failure shown
            // by showState.
            emptyState.setActionListener { viewModel.i(AccountDetailsEvent.Retry) }
            // Only the currency row reacts to a plain click; the other rows copy their value on
            // long press.
            secondLinkItem.setOnClickListener(::onCurrencyClick)
            secondItem.setOnLongClickListener(::onBankNameLongClick)
            fourthItem.setOnLongClickListener(::onCorrespondentAccountLongClick)
            lastItem.setOnLongClickListener(::onTransferDescriptionLongClick)
            firstItem.setOnLongClickListener(::onAccountNumberLongClick)
            fifthItem.setOnLongClickListener(::onInnLongClick)
            sixthItem.setOnLongClickListener(::onKppLongClick)
            thirdItem.setOnLongClickListener(::onRcbicLongClick)
            seventhItem.setOnLongClickListener(::onRecipientLongClick)
        }
    }

    /**
     * Builds a two-option bottom sheet in which only the first item carries a right icon; its ids
     * are matched again in itemClick.
     */
    private fun onCurrencyClick(view: View) {
        val bottomBarContent = YmBottomSheetDialog.Content(
            mutableListOf(
                YmBottomSheetDialog.ContentItem.MenuItem(
                    id = "TransferCurrencyRublesId",
                    title = getString(StringRes2.m_card_account_details_ruble_option),
                    rightElement = YmBottomSheetDialog.RightElement.Icon(f_2.i)
                ),
                YmBottomSheetDialog.ContentItem.MenuItem(
                    id = "TransferCurrencyAnotherId",
                    title = getString(StringRes2.m_card_account_details_else_currency_option),
                )
            )
        )
        openDialog(bottomBarContent)
    }

    /**
     * Returning true consumes the long press so it does not also count as a click; the other copy
     * handlers below follow the same pattern.
     */
    private fun onBankNameLongClick(view: View): Boolean {
        viewModel.i(AccountDetailsEvent.CopyValue(AccountDetailsParameterType.BANK_NAME))
        return true
    }

    private fun onCorrespondentAccountLongClick(view: View): Boolean {
        viewModel.i(AccountDetailsEvent.CopyValue(AccountDetailsParameterType.CORRESPONDENT_ACCOUNT))
        return true
    }

    private fun onTransferDescriptionLongClick(view: View): Boolean {
        viewModel.i(AccountDetailsEvent.CopyValue(AccountDetailsParameterType.TRANSFER_DESCRIPTION))
        return true
    }

    private fun onAccountNumberLongClick(view: View): Boolean {
        viewModel.i(AccountDetailsEvent.CopyValue(AccountDetailsParameterType.ACCOUNT_NUMBER))
        return true
    }

    private fun onInnLongClick(view: View): Boolean {
        viewModel.i(AccountDetailsEvent.CopyValue(AccountDetailsParameterType.INN))
        return true
    }

    private fun onKppLongClick(view: View): Boolean {
        viewModel.i(AccountDetailsEvent.CopyValue(AccountDetailsParameterType.KPP))
        return true
    }

    private fun onRcbicLongClick(view: View): Boolean {
        viewModel.i(AccountDetailsEvent.CopyValue(AccountDetailsParameterType.RCBIC))
        return true
    }

    private fun onRecipientLongClick(view: View): Boolean {
        viewModel.i(AccountDetailsEvent.CopyValue(AccountDetailsParameterType.RECIPIENT))
        return true
    }

    private fun showLoadedState(viewState: ViewState.Content<AccountDetailsViewEntity>) {
        // Set before showState calls invalidateOptionsMenu, so the share item becomes visible with
        // the content.
        menuVisible = true
        requiredBinding.stateFlip.showContent()
        with(requiredBinding) {
            val contentState = viewState.content
            // The link label follows the account type, for example PERSONAL gives
            // m_card_account_details_individual; as an expression, the when must cover every
            // AccountDetailsType value.
            linkItem.setLink(
                    getString(
                        when (contentState.type) {
                            AccountDetailsType.PERSONAL ->
                                StringRes2.m_card_account_details_individual
                            AccountDetailsType.ORGANIZATION ->
                                StringRes2.m_card_account_details_legal_entity
                        }
                    )
            )
            secondItem.setValue(contentState.bankName)
            fourthItem.setValue(contentState.correspondentAccount)
            lastItem.setValue(contentState.transferDescription)
            firstItem.setValue(contentState.accountNumber)
            fifthItem.setValue(contentState.inn)
            sixthItem.setValue(contentState.kpp)
            thirdItem.setValue(contentState.bic)
            seventhItem.setValue(contentState.recipient)
            // Replaced on each content render, so the dialog always receives the latest
            // contentState and marks its current type.
            linkItem.setOnClickListener { view ->
                showSenderTypeDialog(contentState, view)
            }
        }
    }

    /**
     * Exactly one of the two items gets the right icon: the one matching contentState.type, so
     * ORGANIZATION puts it on the second item and leaves the first with null.
     */
    private fun showSenderTypeDialog(contentState: AccountDetailsViewEntity, view: View) {
        val bottomBarContent = YmBottomSheetDialog.Content(
            mutableListOf(
                YmBottomSheetDialog.ContentItem.MenuItem(
                    id = "TransferSenderTypePersonal",
                    title = getString(StringRes2.m_card_account_details_individual),
                    rightElement = if (contentState.type == AccountDetailsType.PERSONAL) {
                        YmBottomSheetDialog.RightElement.Icon(f_2.i)
                    } else {
                        null
                    }
                ),
                YmBottomSheetDialog.ContentItem.MenuItem(
                    id = "TransferSenderTypeOrganization",
                    title = getString(StringRes2.m_card_account_details_legal_entity),
                    rightElement = if (contentState.type == AccountDetailsType.ORGANIZATION) {
                        YmBottomSheetDialog.RightElement.Icon(f_2.i)
                    } else {
                        null
                    }
                )
            )
        )

        openDialog(bottomBarContent)
    }

    /**
     * Shown through the child fragment manager so item clicks reach this fragment through
     * YmBottomSheetDialog.BottomSheetListener.
     */
    private fun openDialog(dialogContent: YmBottomSheetDialog.Content) {
        withChildFragmentManager {
            YmBottomSheetDialog
                .create(it, dialogContent)
                .show(it)
        }
    }

    private fun shareDetails(detailsViewEntity: AccountDetailsViewEntity) {
        // Without a context nothing is shared. The subject serves both in the shared text and as
        // the chooser title.
        context?.let {
            val subject = AccountDetailsMapper.buildSubject(detailsViewEntity.type, it)
            val text = AccountDetailsMapper.buildText(detailsViewEntity, it, subject)
            val sharingIntent = AccountDetailsMapper.putText(Intent(), text)
            startActivity(Intent.createChooser(sharingIntent, subject))
        }
    }

    private fun showEffect(effect: AccountDetailsEffect) {
        when (effect) {
            is AccountDetailsEffect.ShareAccountDetails -> {
                // The effect's raw data and account id are first mapped to a view entity with this
                // fragment's resources.
                shareDetails(
                    AccountDetailsMapper.toEntity(
                        effect.data,
                        effect.accountId,
                        resources
                    )
                )
            }
            is AccountDetailsEffect.OpenLink -> {
                // The link is opened only while an activity is attached; otherwise the effect is
                // dropped.
                activity?.let {
                    integration.openContactlessUrl(it, effect.url)
                }
            }
            is AccountDetailsEffect.Dismiss -> {
                // Shows a plain notice with the copied-value message.
                val message = getString(StringRes2.m_card_account_details_copied)
                val notice = Notice.createPlain(message)
                showNoticeSnackbar(notice).show()
            }
        }
    }

    private fun showState(state: AccountDetailsViewState) {
        // The screen state is mapped to a generic ViewState, with failure text taken from
        // errorMessageRepository.
        val viewState =
            AccountDetailsMapper.toViewState(
                state,
                errorMessageRepository,
                resources
            )
        // Other ViewState subtypes fall to else and change nothing, yet the options menu is still
        // invalidated below.
        when (viewState) {
            is ViewState.Loading -> {
                menuVisible = false
                requiredBinding.stateFlip.showProgress()
            }
            is ViewState.Error -> {
                menuVisible = false
                // The error view shows the mapped description and action text, and its action
                // listener from initViews sends Retry.
                requiredBinding.stateFlip.showEmpty()
                requiredBinding.emptyState.run {
                    setSubtitle(viewState.description)
                    setAction(viewState.actionText)
                }
            }
            is ViewState.Content -> {
                showLoadedState(viewState)
            }
            else -> Unit
        }
        // Triggers onPrepareOptionsMenu so the share item follows the menuVisible value just set.
        activity?.invalidateOptionsMenu()
    }

    override fun handleDialogClose() {
        // Adds no behavior of its own; closing is left to the listener's default.
        super.handleDialogClose()
    }

    /**
     * itemId is compared with the ids given in onCurrencyClick and showSenderTypeDialog; any other
     * id, including "TransferCurrencyRublesId", matches no branch and does nothing.
     */
    override fun itemClick(itemId: Any) {
        when (itemId) {
            "TransferCurrencyAnotherId" -> {
                viewModel.i(AccountDetailsEvent.Refresh)
            }
            "TransferSenderTypePersonal" -> {
                // Choosing a sender type asks the view model to load details for that type, and
                // the result comes back through showState.
                viewModel.i(AccountDetailsEvent.GetAccountDetails(AccountDetailsType.PERSONAL))
            }
            "TransferSenderTypeOrganization" -> {
                viewModel.i(AccountDetailsEvent.GetAccountDetails(AccountDetailsType.ORGANIZATION))
            }
        }
    }

    companion object {
        /**
         * The fully qualified class name, returned by getTag.
         */
        private val TAG = CardAccountDetailsFragment::class.java.name

        /**
         * Takes no arguments, so the fragment is created without an arguments Bundle.
         */
        fun newInstance(): CardAccountDetailsFragment {
            return CardAccountDetailsFragment()
        }

        fun getTag(): String {
            return TAG
        }
    }
}
