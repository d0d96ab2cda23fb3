/*
 * Builds the wallet overview screen. It inflates a view binding, wires header and title clicks to
 * analytics events and activity launches, and places three child fragments into their containers.
 * Two RuntimeViewModel stores drive the dialogs: start-dialog states pick a top-up curtain, a
 * fingerprint prompt or a dialog, and a notification-settings content state can post a
 * subscription dialog through DialogsController, whose received dialogs showDialog routes by type.
 * A broadcast receiver, registered from onAttach to onDetach, rebuilds the child fragments, while
 * onResume and pull-to-refresh go through onRetry. Results from both launchers and from
 * onActivityResult all end in CategoryActionHelper.
 */
package ru.quasano.money.view.fragments.main

import account.prefs.di.AccountPrefsProvider
import app.auth2.AccountChangeListener
import account.AccountProvider
import account.observeWithLifecycle
import actions.DataAction
import analytics4.AnalyticsListener
import analytics4.trackEvent
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cashback.ui.CashbackCardView
import app.chat.createIntent
import common.extensions.setThrottledClick
import app.remoteconfig.RemoteConfigProvider
import app.resources.third.UrlOpener
import ui.theme.ThemeRepository
import app.binding3.WalletFragmentBinding
import errors.notices.ErrorHandlerOwner
import errors.notices.ErrorResults
import abtesting.walletqr.WalletQrExperiment
import app.datetime.format.MoneyFormatter
import extensions.commitSafely
import app.wallet.FoodStateStorage
import app.wallet.DefaultAccountProvider
import app.wallet.MainMenuButtonsProviderImpl
import app.wallet.WalletHeaderViewContract
import io.you.money.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.ActivityLaunchers
import ru.quasano.money.migration_update.MigrationUpdateBottomSheetDialog
import marketing.pushstate.VallaNexStateStore
import notifications.state.NotificationsSettingsEffect
import notifications.state.NotificationsSettingsAction
import notifications.state.NotificationsSettingsState
import account.prefs.AppPreferences
import app.notifications22.SoltaNorRepository
import app.transfer.model.Recipient
import app.dao.LocalCategoriesStorage
import app.dao.YmAccountRepository
import ru.quasano.money.CategoryActionHelper
import ru.quasano.money.allAccounts.AllAccountsActivity
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.auth.AccountService
import ru.quasano.money.auth.AuthManager
import ru.quasano.money.cashback.domain.CheckCashbackStartSource
import ru.quasano.money.core.errors.ErrorCode
import ru.quasano.money.core.errors.ErrorData
import ru.quasano.money.core.extensions.setLightStatusBar
import ru.quasano.money.core.extensions.setStatusBarColor
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.evtatia.sdk.march.viewModel
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.quasano.money.favoritesAndVelviren.FavoritesAndVelvirenActivity
import ru.quasano.money.help.HelpActivity
import ru.quasano.money.history.presentation.OperationsActivity
import ru.quasano.money.historyPreview.presentation.HistoryEntryPointFragment
import ru.quasano.money.loyalty.cards.domain.LoyaltyCardListScreenStartSource
import ru.quasano.money.vallaNex.processState.VallaNexProcessState
import ru.quasano.money.vallaNex.subscribe.presentation.VallaNexSubscribeResultContract
import ru.quasano.money.galraTra.di.GalraTraFeatureComponentHolder
import ru.quasano.money.informer.presentation.InformerEntryPointFragment
import ru.quasano.money.migrationAccount.informer.InformerMigrationAccountFragment
import ru.quasano.money.galraTra.model.Location
import ru.quasano.money.galraTra.worker.GetAvailablePollWorker
import ru.quasano.money.migration_account.utils.MigrationAccountManager
import ru.quasano.money.offers.list.all.presentation.AllOffersActivity
import ru.quasano.money.milanor.container.presentation.ContentContainerActivity
import ru.quasano.money.milanor.di.MilaNorFeatureComponentHolder
import ru.quasano.money.topUpWidget.coordinator.TopUpWidgetCoordinatorFragment
import ru.quasano.money.transfers.TransferActivity
import ru.quasano.money.transfers.addFunds.AddFundsListActivity
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.repository.TransferOptionsParams
import ru.quasano.money.transfers.repository.TransferParamsBundle
import ru.quasano.money.utils.PromoDateChecker
import ru.quasano.money.utils.dialogscontroller.DialogsController
import ru.quasano.money.utils.managers.MainMenuButtonsManager
import ru.quasano.money.utils.secure.Credentials
import ru.quasano.money.view.MainMenuButtonsActivity
import ru.quasano.money.view.fragments.main.walletheader.AsyncWalletHeaderPresenter
import ru.quasano.money.view.fragments.main.walletheader.WalletHeaderPresenter
import ru.quasano.money.view.fragments.main.walletheader.WalletHeaderPresenterContract
import ru.quasano.money.view.util.isQrShown
import ru.quasano.money.widget.WalletHeaderView
import com.vk.core.extensions.hide
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.ContentScrollView
import ru.evtatia.sdk.gui.widget.RefreshLayout
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionView
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import ru.evtatia.sdk.yooprofiler.YooProfiler
import cashback.ui.SizeListener
import app.utils.extensions.isCredentialsAvailable
import app.vallelor.model.ValleLorErrorViewEntity
import app.vallelor.model.ValleLorViewEntity
import survey.state.SurveyDialogState
import obrivik.TransferAction
import obrivik.WalletStartDialogsState
import obrivik.WalletStartDialogsEffect
import transfer.options.TransferRecipientParams
import account.AccountListener
import broadcast.IntentDispatcher
import analytics.ActivityResultLauncherProvider
import cashback.ui.RetryCallback
import cashback.ui.CashbackCardPresenter
import cashback.ui.findCashbackCard
import java.util.Random

/**
 * Обзорная вкладка кошелька в личном кабинете.
 */
@Suppress("TooManyFunctions")
class WalletFragment : Fragment(),
    ActivityLaunchers,
    ActivityResultLauncherProvider,
    RetryCallback,
    SizeListener,
    AccountChangeListener,
    AccountListener,
    CashbackCardView {

    /**
     * Set in onAttach by casting the context, and cleared in onDetach. It supplies the deep-link
     * Uri and gets perform() before a content container is opened; every use is null-safe, so
     * calls after detach do nothing.
     */
    private var host: DataAction? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var bindingRef: WalletFragmentBinding? = null
    /**
     * Throws IllegalArgumentException if read outside the view's lifetime, for example from a
     * callback that fires after onDestroyView.
     */
    private val binding get() = requireNotNull(bindingRef)
    /**
     * Resolved by key through viewModelFactory, so the factory must be injected before first
     * access. Its states are observed in onViewCreated with the fragment's lifecycle, not the
     * view's, and the top-up curtain sends it TransferAction.Refresh after every result.
     */
    internal val walletStartStore: RuntimeViewModel<WalletStartDialogsState, TransferAction, WalletStartDialogsEffect>
        by viewModel("WalletStartDialogsViewModel") { viewModelFactory }

    /**
     * Observed with viewLifecycleOwner. It receives Idle followed by Initial each time the account
     * provider emits while resumed, and ChangeNotificationsEnabling after a successful subscribe
     * result.
     */
    private val marketingNotificationStore:
        RuntimeViewModel<NotificationsSettingsState, NotificationsSettingsAction, NotificationsSettingsEffect>
        by viewModel("marketingNotificationSubscribe") { viewModelFactory }
    /**
     * Only read in onRetry: while it is null, each retry asks AccountService for the current
     * account info.
     */
    private var pendingAccountId: String? = null

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created. The callback resets the process state on every result, so a
     * finished or cancelled flow does not relaunch. Only when result.first is true does it forward
     * both pair values to the notifications store; a false first value leaves the store alone.
     */
    private val marketingSubscribeLauncher =
        registerForActivityResult(VallaNexSubscribeResultContract()) { result ->
            vallaNexProcessStatePrefs.reset()
            if (result.first) {
                marketingNotificationStore.handleAction(
                    NotificationsSettingsAction.ChangeNotificationsEnabling(
                        result.first,
                        result.second
                    )
                )
            }
        }

    /**
     * Fetched once when the fragment is constructed; its contentRepository feeds the header
     * presenter.
     */
    private val featureComponent = MilaNorFeatureComponentHolder.getComponent()

    /**
     * All lateinit fields must be injected before the lifecycle callbacks that read them; reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var profiler: YooProfiler

    /**
     * isRegistered picks which action card setUpButtons shows, and limits is read lazily by the
     * cashback presenter's lambda on each call.
     */
    lateinit var applicationConfig: RemoteConfigProvider

    lateinit var themeResolver: ThemeRepository

    lateinit var analyticsSender: AnalyticsListener

    lateinit var accountPrefsProvider: AccountPrefsProvider

    lateinit var webManager: UrlOpener

    lateinit var migrationAccountManager: MigrationAccountManager

    lateinit var accountProvider: AccountProvider

    lateinit var ymAccountRepository: YmAccountRepository

    lateinit var soltaNorRepository: SoltaNorRepository

    lateinit var showcaseRepresentationRepository: LocalCategoriesStorage

    lateinit var currencyFormatter: MoneyFormatter

    lateinit var balanceFormatter: AppPreferences

    lateinit var authManager: AuthManager

    /**
     * Read lazily by both viewModel delegates on first store access.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var dialogsController: DialogsController

    /**
     * Holds the marketing subscription flow state: showContentState saves STARTED before posting
     * the dialog, handleBalanceDialog launches the subscribe contract only in that state, and the
     * launcher callback resets it.
     */
    lateinit var vallaNexProcessStatePrefs: VallaNexStateStore

    lateinit var foodStateRepository: FoodStateStorage

    /**
     * Its loaded value decides in onViewCreated whether the header shows a QR button; a null load
     * result hides it.
     */
    lateinit var wallerQrExperiment: WalletQrExperiment

    /**
     * Created at construction but only registered in onAttach and unregistered in onDetach, so its
     * handler runs only while the fragment is attached.
     */
    private val accountInfoReceiver = createAccountInfoReceiver()

    private fun createAccountInfoReceiver() =
        IntentDispatcher()
            .addHandler("ru.quasano.money.action.ACCOUNT_INFO") { intent ->
                if (!isStateSaved) {
                    // The isStateSaved guard skips the rebuild after onSaveInstanceState, because
                    // FragmentManager rejects ordinary commits once state is saved. When it runs,
                    // fresh child fragments go in first, then the header is shown and any error
                    // the intent carries is reported.
                    setupFragments()
                    headerPresenter.show()
                    handleIntent(intent)
                }
            }

    /**
     * Every new value triggers handleDeepLinkFromIntent through the observer in onViewCreated, and
     * showLoading opens the content container only when the list is non-empty.
     */
    internal val contentIds = MutableLiveData<List<String>>()
    /**
     * Factories run only inside setupFragments, so each rebuild creates new instances, and
     * resources are read only when the fragment is attached.
     */
    private val nestedFragments = listOf(
        NestedFragmentSpec(R.id.informer_container) { InformerEntryPointFragment() },
        NestedFragmentSpec(R.id.history_container) {
            // The number of history items shown comes from an integer resource, not from the code.
            HistoryEntryPointFragment
                .newInstance(resources.getInteger(R.integer.ym_history_entry_point_items_count))
        },
        NestedFragmentSpec(R.id.migration_container) { InformerMigrationAccountFragment() }
    )

    /**
     * Pairs a container id with a factory rather than an instance, because one Fragment instance
     * cannot be added to two transactions.
     */
    private class NestedFragmentSpec(
        val containerId: Int,
        val createFragment: () -> Fragment
    )

    /**
     * Looked up on first access and cached from then on. checkNotNull throws IllegalStateException
     * if the layout lacks the id, so first access must follow onCreateView.
     */
    private val contentView: ContentScrollView by lazy {
        checkNotNull(findViewByIdInFragment(R.id.content)) as ContentScrollView
    }

    internal val headerView: WalletHeaderView by lazy {
        checkNotNull(findViewByIdInFragment(R.id.header)) as WalletHeaderView
    }

    internal val refreshLayout: RefreshLayout by lazy {
        checkNotNull(findViewByIdInFragment(R.id.refresh_layout)) as RefreshLayout
    }

    private val topUpWidgetContainer: FragmentContainerView by lazy {
        checkNotNull(findViewByIdInFragment(R.id.top_up_widget_fragment)) as FragmentContainerView
    }

    /**
     * Unlike the lazy views above, this one is looked up on every read and may be null, so the
     * migration callback does nothing when the container is missing.
     */
    private val migrationContainer: FrameLayout?
        get() = findViewByIdInFragment(R.id.migration_container) as FrameLayout?

    private val handler = Handler()
    /**
     * Filled by setUpNewYearMode with one wrapper per flake view, and walked by the animation loop
     * and both hide methods.
     */
    private val snowWallets: MutableList<SnowWallet> = ArrayList()
    /**
     * Starts as a no-op, so removeCallbacks in clearSnowWallets is harmless before any animation
     * has started.
     */
    private var snowRunnable = Runnable { }
    /**
     * Handed out by getCaptureLauncher; its results reach CategoryActionHelper with request code
     * 31.
     */
    private val cashbackResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        handleActivityResult(
            requestCode = 31,
            resultCode = activityResult.resultCode,
            data = activityResult.data
        )
    }

    /**
     * Handed out by getPickerLauncher; its results reach CategoryActionHelper with request code 3.
     */
    private val transferResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        handleActivityResult(
            requestCode = 3,
            resultCode = activityResult.resultCode,
            data = activityResult.data
        )
    }

    /**
     * Set as the header presenter's action listener in onViewCreated and detached in
     * onDestroyView.
     */
    private val walletHeaderCallbacks: WalletHeaderViewContract by lazy {
        WalletHeaderCallbacks(this)
    }
    /**
     * Built lazily so applicationConfig is injected before the limits lambda can run; the lambda
     * reads limits each time rather than once.
     */
    private val walletPresenter: CashbackCardPresenter by lazy {
        WalletFragmentPresenter(this, { applicationConfig.limits }, Async.getScheduler())
    }

    /**
     * The synchronous presenter is wrapped by the async one and built on first access, which needs
     * an attached context and all injected repositories. The account id is passed as a lambda, so
     * the presenter sees the current account after a switch.
     */
    internal val headerPresenter: WalletHeaderPresenterContract by lazy {
        AsyncWalletHeaderPresenter(
            WalletHeaderPresenter(
                DefaultAccountProvider(),
                MainMenuButtonsProviderImpl(
                    MainMenuButtonsManager(showcaseRepresentationRepository, resources, requireContext().packageName)
                ),
                ymAccountRepository,
                featureComponent.contentRepository,
                soltaNorRepository,
                lifecycleScope,
                foodStateRepository,
                Dispatchers.Main,
                { accountPrefsProvider.store.accountId }
            )
        )
    }

    /**
     * Called from onViewCreated only when there is no saved state, since restored child fragments
     * already exist; the account-info broadcast puts fresh ones in their place, which load anew.
     */
    private fun setupFragments() {
        // Registering for the same key again replaces the previous listener, so repeated setups do
        // not stack handlers; the informer container becomes visible once a child reports its
        // content loaded.
        withChildFragmentManager { fm ->
            fm.setFragmentResultListener("ON_CONTENT_LOADED_RESULT_KEY", this) { _, _ ->
                contentView.findViewById<View>(R.id.informer_container)?.show()
            }

            fm.commitSafely {
                // Each spec puts a fresh fragment in its own container, in place of the one there, all
                // in one transaction.
                for (idx in nestedFragments.indices) {
                    (replace(nestedFragments[idx].containerId, nestedFragments[idx].createFragment.invoke()))
                }
            }
        }
        // the measured rectangle itself is not used
        contentView.getDrawingRect(Rect())
    }

    /**
     * Инициализирует обработчики нажатий для заголовков на вкладке.
     */
    private fun initTitleViews() {
        // The history headline reacts through its action listener, while the other titles take
        // throttled clicks that drop rapid repeat taps.
        binding.historyTitle.title = getString(R.string.history_title)
        binding.historyTitle.setActionListener(object : HeadlinePrimaryActionView.ActionListener {
            override fun onActionClick() {
                openHistory()
            }
        })

        // The clicked view is passed on so it can serve as the shared element of the scene
        // transition.
        binding.billTitle.setThrottledClick { openAccounts(it) }

        binding.cashbackTitle.setThrottledClick { openCashback() }

        binding.favoritesTitle.setThrottledClick { openFavorites() }

        // Looked up by id because a layout may lack it; the view is shown only when the chat
        // resource flag is true.
        binding.root.findViewById<View>(R.id.support_title)
            ?.apply {
                setThrottledClick { openHelp(it) }
                setVisibleOrGone(resources.getBoolean(R.bool.shared_resources_show_chat))
            }
    }

    /**
     * Picks the action card by registration: with isRegistered false, the animator shows child 0
     * and the check-cashback card is hidden; with true, it shows child 1 and the check-cashback
     * card opens with source MAIN_SCREEN. The discount-cards card opens the same screen in both
     * branches.
     */
    private fun setUpButtons() {
        if (!applicationConfig.isRegistered) {
            binding.actionCardsAnimator.displayedChild = 0
            binding.discountCards.setOnClickListener {
                showDiscountCards()
            }
            binding.discountCardsCard.setOnClickListener {
                showDiscountCards()
            }
            binding.cashbackForCheckCard.hide()
        } else {
            binding.actionCardsAnimator.displayedChild = 1
            binding.discountCardsCard.setOnClickListener {
                showDiscountCards()
            }
            binding.cashbackForCheckCard.show()
            binding.cashbackForCheckCard.setOnClickListener {
                analyticsSender.trackEvent("wallet.tapOnCheckCashback")
                showCashBackForCheck(CheckCashbackStartSource.MAIN_SCREEN)
            }
        }
    }

    /**
     * Runs only when the activity has no credentials available, and reads the Uri from the host
     * activity. It is called from onResume and on each contentIds change, so the same Uri may be
     * handled more than once.
     */
    private fun handleDeepLinkFromIntent() {
        if (!requireActivity().isCredentialsAvailable) {
            host?.data?.let { uri ->
                handleUri(uri)
            }
        }
    }

    /**
     * The presenter decides what the Uri opens.
     */
    private fun handleUri(data: Uri) {
        walletPresenter.openUri(data)
    }

    /**
     * Refreshes the banner only when the fragment in the banner container is an app-update banner;
     * any other fragment, or none, is left alone.
     */
    private fun updateAppUpdateBanner() {
        withChildFragmentManager { fm ->
            val fragment = fm.findFragmentById(R.id.top_of_page_banner_container)
            if (fragment is WalletFragmentAppUpdate) {
                fragment.update()
            }
        }
    }

    /**
     * Called on an account id change so the history preview reloads; it does nothing if the
     * container holds another fragment or none.
     */
    private fun updateHistory() {
        withChildFragmentManager { fm ->
            val fragment = fm.findFragmentById(R.id.history_container)
            if (fragment is HistoryEntryPointFragment) {
                fragment.update()
            }
        }
    }

    private fun showError(error: CharSequence) {
        // Shown in the error style.
        val notice = Notice.createError(error)
        // Needs an attached activity, because requireActivity throws otherwise.
        requireActivity().showNoticeSnackbar(notice).show()
    }

    /**
     * The errorHandler is null when the activity is not an ErrorHandlerOwner; the caller ignores
     * the returned handled flag.
     */
    private fun handleIntent(intent: Intent): Boolean {
        return ErrorResults.handleIntentError(
            requireContext(),
            intent,
            (activity as? ErrorHandlerOwner)?.errorHandler
        )
    }

    /**
     * Shown when the start-dialogs store reaches Finish.
     */
    private fun showFingerprintDialog() {
        withChildFragmentManager { fm ->
            Credentials.showFingerprintSettings(requireActivity(), fm, FingerprintStatusListener(this))
        }
    }

    private fun setUpNewYearMode() {
        // Runs only during the second promo stage. The display's real size bounds the flakes, and
        // each of the 20 flakes gets its own Random and its own ImageView on the window's decor
        // view.
        if (PromoDateChecker.isSecondStagePromo()) {
            val rootView = requireActivity().window.decorView as ViewGroup

            val size = Point()
            requireActivity().windowManager.defaultDisplay.getRealSize(size)

            for (i in 0 until 20) {
                val flake: ImageView = ImageView(context)
                flake.setBackgroundResource(R.drawable.ic_snowflake)
                rootView.addView(flake)
                snowWallets.add(SnowWallet(Random(), flake, size.x.toFloat(), size.y.toFloat()))
            }

            snowRunnable = Runnable {
                for (snowWallet in snowWallets) {
                    snowWallet.update()
                }
                // The runnable reposts itself every 10 ms, so the loop keeps running until
                // removeCallbacks is called with the current snowRunnable.
                handler.postDelayed(snowRunnable, 10L)
            }
            handler.post(snowRunnable)
            // After 8 seconds the loop stops and the flakes fade out and leave the decor view.
            handler.postDelayed({ removeSnowWallets(rootView) }, 8000L)
        }
    }

    /**
     * Stops the loop and fades the flakes without removing their views; onDestroyView posts it to
     * the handler, so it runs after the current message.
     */
    private fun clearSnowWallets() {
        handler.removeCallbacks(snowRunnable)
        for (snowWallet in snowWallets) {
            snowWallet.smoothHide()
        }
    }

    /**
     * Unlike clearSnowWallets, each flake's view is removed from root once its fade completes.
     */
    private fun removeSnowWallets(root: ViewGroup) {
        handler.removeCallbacks(snowRunnable)
        for (snowWallet in snowWallets) {
            snowWallet.smoothHide {
                root.removeView(it)
            }
        }
    }

    private fun openSettings(view: View) {
        analyticsSender.trackEvent("wallet.tapOnQuickButtonSettings")

        // The referrer is tagged "Wallet" for the opened screen.
        startActivity(MainMenuButtonsActivity.createIntent(view.context, ReferrerInfo("Wallet")))
    }

    private fun openHistory() {
        analyticsSender.trackEvent("wallet.tapOnHistory")

        startActivity(OperationsActivity.createIntent(requireContext()))
    }

    private fun openFavorites() {
        analyticsSender.trackEvent("wallet.tapOnFavorites")
        startActivity(FavoritesAndVelvirenActivity.createIntent(requireContext()))
    }

    private fun openFavoritesFromHeader(view: View) {
        // Logs the same event name as the favorites title tap, so both entry points are counted
        // together.
        analyticsSender.trackEvent("wallet.tapOnFavorites")
        startActivity(FavoritesAndVelvirenActivity.createIntent(requireContext()))
    }

    private fun openQr(view: View) {
        analyticsSender.trackEvent("wallet.tapOnQr")
        // The category id selects what CategoryActionHelper opens; failures are reported through
        // handleError.
        CategoryActionHelper.handleCategoryAction(
            fragment = this,
            id = -4L,
            handleError = ::handleError,
            themeResolver = themeResolver,
            webManager = webManager,
            accountProvider = accountProvider
        )
    }

    private fun openAccounts(view: View) {
        analyticsSender.trackEvent("wallet.tapOnAccounts")

        // The transition name comes from a string resource and must match the shared element in
        // the accounts screen.
        val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(),
            view,
            getString(R.string.from_card_transition)
        )
        startActivity(AllAccountsActivity.createIntent(requireContext()), compat.toBundle())
    }

    private fun openCashback() {
        analyticsSender.trackEvent("wallet.tapOnCashback")

        startActivity(
            AllOffersActivity.newIntent(
                requireContext(),
                ReferrerInfo("Wallet")
            )
        )
    }

    private fun openHelp(view: View) {
        analyticsSender.trackEvent("wallet.tapOnHelp")
        // A resource flag picks between the help screen and the chat intent.
        if (resources.getBoolean(R.bool.should_open_help_activity)) {
            startActivity(Intent(view.context, HelpActivity::class.java))
        } else {
            startActivity(createIntent(view.context))
        }
    }

    /**
     * The listener key is the curtain sheet's class name. Every result first refreshes
     * walletStartStore. TYPE.BALANCE opens add funds; TYPE.OPTION requires the selected option and
     * throws if it is absent, then opens the transfer with that one option as both the list and
     * the selection, plus the recipient captured from the ShowOptions state. Any other type only
     * refreshes.
     */
    private fun setupTopUpCurtainCallbacks(recipient: Recipient) = withChildFragmentManager { fm ->
        fm.setFragmentResultListener(
            "ru.quasano.money.topUpWidget.curtain.presentation.CurtainBottomSheetFragment",
            this
        ) { _, result ->
            walletStartStore.handleAction(TransferAction.Refresh)
            when (result.getString("CurtainBottomSheetFragment.TYPE")) {
                "CurtainBottomSheetFragment.TYPE.BALANCE" -> {
                    analyticsSender.trackEvent("Wallet.addFunds")
                    context?.let {
                        startActivity(AddFundsListActivity.createIntent(it))
                    }
                }

                "CurtainBottomSheetFragment.TYPE.OPTION" -> {
                    val option = requireNotNull(
                        result.getParcelable<Parcelable>("CurtainBottomSheetFragment.SELECTED_OPTION")
                    ) as TransferOption

                    val argument = TransferParamsBundle(
                        paymentParams = emptyMap(),
                        transferOptionsParams = TransferOptionsParams(listOf(option), option),
                        referrer = ReferrerInfo("Wallet"),
                        transferRecipientParams = TransferRecipientParams(recipient)
                    )

                    val intent = TransferActivity.createIntent(
                        requireContext(),
                        argument
                    )
                    requireContext().startActivity(intent)
                }
            }
        }
    }

    private fun showTopUpDialog(recipient: Recipient, options: List<TransferOption>) {
        setupTopUpCurtainCallbacks(recipient)
        // The result listener is registered before the curtain is shown, so its result has a
        // receiver.
        withChildFragmentManager(ShowTopUpDialog(options))
    }

    private fun handleState(state: WalletStartDialogsState) {
        // Only ShowOptions, Finish and ShowDialog cause UI work; Idle and Complete are ignored.
        when (state) {
            is WalletStartDialogsState.ShowOptions -> showTopUpDialog(state.recipient, state.options)
            is WalletStartDialogsState.Idle -> Unit
            is WalletStartDialogsState.Complete -> Unit
            is WalletStartDialogsState.Finish -> showFingerprintDialog()
            is WalletStartDialogsState.ShowDialog -> showDialog(state.dialog)
        }
    }

    private fun showDialog(dialog: DialogsController.Dialog2) {
        // Each dialog type has its own screen; Dismissed is the marketing subscription dialog
        // posted by showContentState.
        when (dialog) {
            is SurveyDialogState.Dismissed -> handleBalanceDialog(dialog)
            is SurveyDialogState.EventFlowState -> handleMarketingSuggestions(dialog)
            is SurveyDialogState.SurveyCompleted -> showNpsScreen(dialog)
            is SurveyDialogState.SuccessShown -> showOAuthScreen(dialog)
            is SurveyDialogState.Closed -> showAppUpdateDialog()
            is SurveyDialogState.SurveyShown -> showCsiScreen(dialog)
        }
    }

    private fun showAppUpdateDialog() {
        withChildFragmentManager { fm ->
            val dialogTag = MigrationUpdateBottomSheetDialog::class.java.name
            val existingFragment = fm.findFragmentByTag(dialogTag) as? MigrationUpdateBottomSheetDialog
            // The tag lookup keeps a second sheet from stacking on one already added; a found but
            // detached instance is replaced by a new one.
            if (existingFragment?.isAdded != true) {
                val dialog = MigrationUpdateBottomSheetDialog()
                dialog.show(fm, dialogTag)
            }
        }
    }

    /**
     * NPS and CSI screens go through withFragmentManager, while the OAuth screen uses the child
     * fragment manager.
     */
    private fun showNpsScreen(dialog: SurveyDialogState.SurveyCompleted) = withFragmentManager(ShowNpsScreen(dialog))

    private fun showOAuthScreen(it: SurveyDialogState.SuccessShown) = withChildFragmentManager(ShowOAuthScreen(it))

    private fun showCsiScreen(it: SurveyDialogState.SurveyShown) = withFragmentManager(ShowCsiScreen(it))

    private fun handleMarketingSuggestions(it: SurveyDialogState.EventFlowState) {
        // Suspends until the flow emits its first entity; lifecycleScope cancels the wait if the
        // fragment is destroyed.
        lifecycleScope.launch {
            showMarketingSuggestionsScreen(it, it.events2.first())
        }
    }

    private fun showMarketingSuggestionsScreen(
        dialog: SurveyDialogState.EventFlowState,
        entity: ValleLorViewEntity
    ) {
        // A popup entity is shown in the suggestion popup; any other entity takes the popup down.
        if (entity is ValleLorErrorViewEntity) {
            withChildFragmentManager(ShowMarketingSuggestionsScreen(entity, dialog))
        } else {
            withChildFragmentManager(DismissValleLorPopup)
        }
    }

    private fun handleBalanceDialog(dialog: SurveyDialogState.Dismissed) {
        // STARTED means showContentState began the flow, so the subscribe contract is launched.
        // Otherwise an empty DialogResult goes back on the dialog's events so the dialog sequence
        // can continue.
        if (vallaNexProcessStatePrefs.loadState() == VallaNexProcessState.STARTED) {
            marketingSubscribeLauncher.launch(Unit)
        } else {
            dialog.events.tryEmit(DialogsController.DialogEvent.DialogResult(bundleOf()))
        }
    }

    /**
     * Only the content state is acted on; loading and other states are ignored.
     */
    private fun handleContentState(state: NotificationsSettingsState) =
        when (state) {
            is NotificationsSettingsState.NotificationsSettingsContent -> showContentState(state)
            else -> Unit
        }

    /**
     * Errors are dropped when the activity is not an ErrorHandlerOwner.
     */
    internal fun handleError(errorCode: ErrorCode) {
        (activity as? ErrorHandlerOwner)?.errorHandler?.let { handler ->
            ErrorResults.report(requireContext(), handler, ErrorData(errorCode), null)
        }
    }

    private fun handleNotificationEnablingEffect(
        it: NotificationsSettingsEffect
    ) =
        when (it) {
            is NotificationsSettingsEffect.SuccessNotificationsEnablingMessage -> {
                // Only a success effect with a non-null message shows a plain snackbar.
                it.message?.let { message ->
                    requireActivity().showNoticeSnackbar(Notice.createPlain(message)).show()
                }
            }
            else -> Unit
        }

    private fun showContentState(it: NotificationsSettingsState.NotificationsSettingsContent) {
        // All three conditions must hold. For example, with notifications disabled, a dialog
        // wanted and the prefs initialized, STARTED is saved first, then the Dismissed dialog is
        // posted; showDialog routes it to handleBalanceDialog, which sees STARTED and launches the
        // subscribe contract. If any condition fails, the state is reset.
        if (!it.isEnabled &&
            it.isNeedShowDialog &&
            vallaNexProcessStatePrefs.isInitialized()
        ) {
            vallaNexProcessStatePrefs.saveState(VallaNexProcessState.STARTED)
            val dialog = SurveyDialogState.Dismissed()
            lifecycleScope.launch {
                dialogsController.postDialog(dialog)
            }
        } else {
            vallaNexProcessStatePrefs.reset()
        }
    }

    private fun showDiscountCards() {
        analyticsSender.trackEvent("wallet.tapOnDiscountCards")

        // The main-screen source ordinal is passed along with the category id.
        CategoryActionHelper.handleCategoryAction(
            fragment = this,
            id = -12L,
            handleError = ::handleError,
            themeResolver = themeResolver,
            webManager = webManager,
            accountProvider = accountProvider,
            loyaltyCardSourceOrdinal = LoyaltyCardListScreenStartSource.MAIN_SCREEN.ordinal
        )
    }

    private fun showCashBackForCheck(sourceOrdinal: CheckCashbackStartSource) {
        // Only the ordinal of the given source is passed, either MAIN_SCREEN from the card or
        // PUSH_AFTER_PURCHASE from the pending argument.
        CategoryActionHelper.handleCategoryAction(
            fragment = this,
            id = -17L,
            handleError = ::handleError,
            themeResolver = themeResolver,
            webManager = webManager,
            accountProvider = accountProvider,
            cashbackForCheckSourceOrdinal = sourceOrdinal.ordinal
        )
    }

    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both launchers and onActivityResult funnel here, and CategoryActionHelper tells the
        // flows apart by request code.
        CategoryActionHelper.onActivityResult(
            fragment = this,
            requestCode = requestCode,
            resultCode = resultCode,
            intent = data,
            profiler = profiler,
            analyticsSender = analyticsSender,
            accountProvider = accountProvider,
            themeResolver = themeResolver,
            authManager = authManager
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 47 is forwarded; other codes go to super only.
        if (requestCode == 47) {
            handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? AppCompatActivity)?.also { activity: AppCompatActivity ->
            if (!themeResolver.isNightMode()) {
                activity.setLightStatusBar()
                activity.setStatusBarColor(R.color.gui_color_bar)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WalletFragmentBinding.inflate(layoutInflater).also {
            bindingRef = it
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared and the header listener detached, so the presenter cannot call
        // into a destroyed view.
        bindingRef = null
        headerPresenter.setActionListener(null)
        handler.post { clearSnowWallets() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the host context does not implement DataAction; the
        // receiver filter comes from the dispatcher's registered actions.
        host = context as DataAction
        requireContext().run { registerReceiver(accountInfoReceiver, accountInfoReceiver.createFilter()) }
    }

    override fun onDetach() {
        // Unregistered before super.onDetach, while the context is still available.
        requireContext().unregisterReceiver(accountInfoReceiver)
        super.onDetach()

        host = null
    }

    override fun onResume() {
        super.onResume()
        // The order is: refresh the banner, then retry loading, then handle any pending deep link.
        updateAppUpdateBanner()
        onRetry()
        handleDeepLinkFromIntent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTitleViews()
        /**
         * ожидание диалога
         */
        lifecycleScope.launch {
            // Each launch receives a single dialog; the account observer below starts further
            // receives.
            showDialog(dialogsController.receive())
        }

        headerView.setDepositClickListener {
            analyticsSender.trackEvent("Wallet.addFunds")
            context?.let {
                startActivity(AddFundsListActivity.createIntent(it))
            }
        }

        headerView.setSettingButtonsClickListener {
            openSettings(it)
        }

        headerView.setFavoritesClickListener {
            openFavoritesFromHeader(it)
        }

        // The QR button is wired and shown only when the experiment value says so; otherwise it
        // keeps its layout default.
        if (wallerQrExperiment.load()?.isQrShown() == true) {
            headerView.setQrCodeClickListenerAndVisible {
                openQr(it)
            }
        }

        refreshLayout.setOnRefreshListener {
            onRetry()
        }
        walletPresenter.attachView(this)

        headerPresenter.setActionListener(walletHeaderCallbacks)
        headerPresenter.refresh()
        // Skipped on restore because the child fragments are restored with their own state; see
        // setupFragments.
        if (savedInstanceState == null) {
            setupFragments()
        }

        // The callback may fire after the view is gone, which is why the container is looked up as
        // nullable.
        migrationAccountManager.shouldMigrateAccount(requireActivity()) { isVisible ->
            migrationContainer
                ?.setVisibleOrGone(isVisible)
        }

        contentIds.observe(viewLifecycleOwner) {
            handleDeepLinkFromIntent()
        }
        // Runs on every view creation, so the trigger location is reset and the poll worker
        // enqueued each time the view is rebuilt.
        GalraTraFeatureComponentHolder.component.analyticsFeature.setTriggerLocation(Location.MAIN)
        GetAvailablePollWorker.enqueue(requireContext())

        // Observed with the fragment rather than the view lifecycle; effects and errors from this
        // store are ignored.
        walletStartStore.observe(this, ::handleState, {}, {})

        marketingNotificationStore.observe(
            viewLifecycleOwner,
            ::handleContentState,
            ::handleNotificationEnablingEffect
        ) {
            showError(it.message.toString())
        }

        val state = Lifecycle.State.RESUMED
        // Idle is sent before Initial on each account emission while resumed, so the store
        // restarts from a clean state.
        accountProvider.observe(this, state) {
            marketingNotificationStore.handleAction(NotificationsSettingsAction.Idle)
            marketingNotificationStore.handleAction(NotificationsSettingsAction.Initial)
        }

        accountProvider.observeWithLifecycle(this, state) {
            lifecycleScope.launch {
                // Each account emission waits for one more dialog from the controller.
                showDialog(dialogsController.receive())
            }
        }

        setUpButtons()

        // Runs last, after the click listeners and stores are set up.
        handlePendingCashbackArgument()
    }

    override fun showLoading() {
        val contentIds = contentIds.value
        // Opens the container only with a non-empty id list, and with no selected id.
        if (!contentIds.isNullOrEmpty()) {
            host?.perform()
            startActivity(
                ContentContainerActivity.createIntent(
                    requireContext(),
                    contentIds,
                    null,
                    themeResolver.getCurrentTheme().themeRes
                )
            )
        }
    }

    override fun openCashbackCard(id: String) {
        // The single id is passed both as the list and as the selected id.
        host?.perform()
        startActivity(
            ContentContainerActivity.createIntent(
                requireContext(),
                listOf(id),
                id,
                themeResolver.getCurrentTheme().themeRes
            )
        )
    }

    override fun getPickerLauncher(): ActivityResultLauncher<Intent> = transferResultLauncher

    override fun onAccountIdChanged(oldAccountId: String, newAccountId: String) {
        // Only the history preview reloads on an account switch.
        updateHistory()
    }

    override fun onAccountAvailable() {
        // The seasonal snow starts whenever an account becomes available.
        setUpNewYearMode()
    }

    override fun onAccountUnavailable() {
        //do nothing
    }

    override fun onSizeChanged(x: Int, y: Int) {
        contentView.run {
            // fling(0) stops any ongoing fling so the smooth scroll to the reported position is
            // not overridden.
            fling(0)
            smoothScrollTo(x, y)
        }
    }

    override fun getCaptureLauncher(): ActivityResultLauncher<Intent> = cashbackResultLauncher

    override fun onRetry() {
        // When Credentials reports a key, nothing refreshes; this covers both resume and
        // pull-to-refresh.
        if (Credentials.isKeyAvailable()) {
            return
        }

        walletPresenter.onRefresh()
        headerPresenter.refresh()
        // Skipped while pendingAccountId is set; the account info reply arrives through
        // accountInfoReceiver.
        if (pendingAccountId == null) {
            AccountService.getCurrentAccountInfo(requireContext())
        }
        headerView.updateBackground()

        (topUpWidgetContainer.getFragment<Fragment>() as TopUpWidgetCoordinatorFragment).onRetry()
    }

    override val screenName: String = "Wallet"

    override fun setQrButtonVisible(isVisible: Boolean) {
        // Does nothing if findCashbackCard finds no view.
        findCashbackCard(this)?.setVisibleOrGone(isVisible)
    }

    /**
     * A one-shot flag: it returns early without arguments or when the flag is false. Otherwise the
     * key is removed from this fragment's and the parent's arguments before opening, so recreation
     * or a second call does not open the screen again.
     */
    fun handlePendingCashbackArgument() {
        val args = arguments ?: return
        if (!args.getBoolean("ru.quasano.money.action.ACTION_START_CASHBACK_FOR_CHECK")) return
        args.remove("ru.quasano.money.action.ACTION_START_CASHBACK_FOR_CHECK")

        arguments = args

        parentFragment?.arguments?.remove("ru.quasano.money.action.ACTION_START_CASHBACK_FOR_CHECK")

        showCashBackForCheck(CheckCashbackStartSource.PUSH_AFTER_PURCHASE)
    }

    companion object Factory {

        /**
         * The bundle may be null; handlePendingCashbackArgument then returns early.
         */
        fun newInstance(args: Bundle?) = WalletFragment().apply {
            arguments = args
        }
    }
}
