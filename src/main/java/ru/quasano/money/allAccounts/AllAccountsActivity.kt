/*
 * Runs the all-accounts screen. It sets up the window transitions, inflates a layout with three
 * fragment containers and a refreshable state flipper, and builds a presenter. Each fragment found
 * or created is handed the shared loadingHandler and router, and those same instances go to the
 * presenter. The presenter then calls back through AllAccountsView to stop refreshing and to hold
 * or release the state flipper. Pull-to-refresh records the current session id. An ACCOUNT_INFO
 * broadcast for that session then either clears and reloads or just stops the spinner.
 */
package ru.quasano.money.allAccounts

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics4.AnalyticsListener
import app.ui.animation.EmptyTransitionListener
import broadcast.IntentDispatcher
import app.binding3.AllAccountsBinding
import app.datetime.format.DeviceUtils
import errors.notices.ErrorHandlerOwner
import errors.notices.ErrorResults
import core.actions.DefaultNoticeDialogHandler
import io.you.money.R
import loading.LoadingHandlerProvider
import loading.LoadingRegistry
import app.network.errors2.ReceiverTransform
import app.remoteconfig.RemoteConfigProvider
import ru.quasano.money.allAccounts.bonuses.BonusesFragment
import ru.quasano.money.allAccounts.credit.CreditsFragment
import ru.quasano.money.allAccounts.renreMex.CurrencyAccountFragment
import ru.quasano.money.allAccounts.state.LoadingHandlerImpl
import ru.quasano.money.auth.AccountService
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.evtatia.sdk.gui.utils.extensions.a
import ru.evtatia.sdk.gui.utils.extensions.p
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import session.SessionHost
import session.isSameSession
import settings3.AllAccountsView
import settings3.SettingsStoreImpl
import settings3.StoreConsumer
import ui.theme.BaseThemedActivity

class AllAccountsActivity :
    BaseThemedActivity(),
    ErrorHandlerOwner,
    SwipeRefreshLayout.OnRefreshListener,
    AllAccountsView,
    SessionHost,
    ReceiverTransform {

    /**
     * Passed to ErrorResults.handleIntentError when an ACCOUNT_INFO intent arrives, so intent
     * errors surface through this activity's notice dialogs.
     */
    override val errorHandler = DefaultNoticeDialogHandler(this)

    /**
     * One instance is shared by every fragment that is a LoadingHandlerProvider and by the
     * presenter.
     */
    private val loadingHandler = LoadingHandlerImpl(LoadingRegistry())

    /**
     * The same store instance is bound to each StoreConsumer fragment and given to the presenter.
     */
    private val router = SettingsStoreImpl()

    private lateinit var binding: AllAccountsBinding

    private lateinit var presenter: AllAccountsPresenter

    lateinit var configProvider: RemoteConfigProvider

    /**
     * Lateinit and never assigned here, so it must be set before the presenter's analytics
     * callback runs. Otherwise that call throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsSender: AnalyticsListener

    /**
     * Written only through restoreSession and read by isSameSession to filter incoming intents. It
     * stays null until the first pull-to-refresh.
     */
    override var sessionId: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Android requires requestFeature before setContentView, so this block has to run ahead of
        // the inflation below.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.setSharedElementsUseOverlay(false)
        window.enterTransition = TransitionInflater.from(this)
            .inflateTransition(R.transition.activity_from_card_enter)
        window.returnTransition = TransitionInflater.from(this)
            .inflateTransition(R.transition.activity_from_card_return)

        window.sharedElementEnterTransition = TransitionInflater.from(this)
            .inflateTransition(R.transition.activity_from_card_s_e_enter)
        window.sharedElementReturnTransition = TransitionInflater.from(this)
            .inflateTransition(R.transition.activity_from_card_s_e_return)

        binding = AllAccountsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The container's layoutTransition is null unless the layout enables layout animations,
        // hence the safe call. CHANGING also animates siblings when a child changes size.
        binding.fragmentsContainer.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

        setupToolbarWithBackButton(
            binding.topBar.toolbar,
            getString(R.string.all_accounts_title)
        )

        initViews()
        initBonusesFragment()
        initCreditFragment()
        initCurrenciesFragment()
        initPresenter()

        // Runs only after all three fragments have been attached to the loading handler and store.
        presenter.init()

        // A saved state means the activity is being recreated, so the success notice and
        // transition listeners are set up only on first creation.
        if (savedInstanceState == null) {
            showOpenSuccessNotice()
            setupTransitionListeners()
        }
    }

    /**
     * Adds a handler for the ACCOUNT_INFO action to the given dispatcher and returns it.
     */
    override fun transform(receiver: IntentDispatcher): IntentDispatcher {
        return receiver
            .addHandler("ru.quasano.money.action.ACCOUNT_INFO") { onAccountInfoIntent(it) }
    }

    private fun onAccountInfoIntent(intent: Intent) {
        // Broadcasts carrying another session are ignored entirely, so the spinner keeps running
        // for them.
        if (!isSameSession(intent)) {
            return
        }
        // A true result clears and reloads through the presenter. Otherwise only the
        // pull-to-refresh spinner is stopped.
        if (ErrorResults.handleIntentError(this, intent, errorHandler)) {
            presenter.clearAndReload()
        } else {
            hideRefreshing()
        }
    }

    private fun initViews() {
        binding.refresher.setOnRefreshListener(this)
        // The error views live inside stateFlipper and are configured once for the no-network
        // case.
        val errorIcon: AppCompatImageButton =
            binding.stateFlipper.findViewById(R.id.error_icon)
        val errorDescription: TextView =
            binding.stateFlipper.findViewById(R.id.error_description)
        val errorAction: PrimaryButtonView =
            binding.stateFlipper.findViewById(R.id.error_action)

        // If the drawable cannot be loaded, errorDrawable is null and the icon shows no image.
        val errorDrawable: Drawable? =
            AppCompatResources.getDrawable(this, R.drawable.ic_close_m)
                ?.a(ContextCompat.getColor(this, R.color.color_type_ghost))
        errorIcon.setImageDrawable(errorDrawable)
        errorDescription.setText(getString(R.string.error_code_network_not_available))
        errorDescription.p()
        errorAction.setText(getString(R.string.action_try_again))
        errorAction.setOnClickListener {
            onErrorActionClick(it)
        }
    }

    private fun initBonusesFragment() {
        initFragment(R.id.bonus_container, { BonusesFragment() })
    }

    private fun initCreditFragment() {
        initFragment(R.id.credit_container, { CreditsFragment() })
    }

    private fun initCurrenciesFragment() {
        initFragment(R.id.currency_container, { CurrencyAccountFragment() })
    }

    // Reuses the fragment already in the container; a new one is added only when none is found
    private fun <T : Fragment> initFragment(
        containerRes: Int,
        instantiateFragment: () -> T
    ) {
        withFragmentManager {
            val fragment = it.findFragmentById(containerRes) as? T
                ?: instantiateFragment().also { created ->
                    commitFragmentTransaction {
                        it.replace(containerRes, created)
                    }
                }
            (fragment as? LoadingHandlerProvider)?.attachLoadingHandler(loadingHandler)
            (fragment as? StoreConsumer)?.bindStore(router)
            fragment
        }
    }

    private fun initPresenter() {
        // The connectivity lambda captures the application context, not the activity.
        val context = applicationContext
        presenter = AllAccountsPresenter(
            this,
            loadingHandler,
            router,
            { DeviceUtils.isNetworkAvailable(context) },
            {
                analyticsSender.onEvent(it)
            },
            Async.getScheduler()
        )
    }

    private fun setupTransitionListeners() {
        // With WITH_ANIMATION set, the state flipper starts invisible so it is not shown while the
        // enter transition plays.
        if (intent.getBooleanExtra(
                "ru.quasano.money.extra.WITH_ANIMATION",
                false
            )
        ) binding.stateFlipper.visibility = View.INVISIBLE

        // When the enter transition ends, alpha is reset to 0 and faded to 1 over the
        // all_accounts_transition_middle duration in milliseconds.
        window.enterTransition.addListener(object : EmptyTransitionListener() {
            override fun onTransitionEnd(transition: Transition) {
                binding.stateFlipper.run {
                    alpha = 0f
                    animate()
                        .alpha(1f)
                        .setDuration(
                            this@AllAccountsActivity.resources
                                .getInteger(R.integer.all_accounts_transition_middle).toLong()
                        )
                        .start()
                    p()
                }
            }
        })

        // On leaving, the flipper fades out over the shorter all_accounts_transition_fast duration
        // while the return transition starts.
        window.returnTransition.addListener(object : EmptyTransitionListener() {
            override fun onTransitionStart(transition: Transition) {
                binding.stateFlipper.animate()
                    .alpha(0f)
                    .setDuration(
                        resources.getInteger(R.integer.all_accounts_transition_fast).toLong()
                    )
                    .start()
            }
        })
    }

    /**
     * The retry button only asks the presenter to check the connection again.
     */
    private fun onErrorActionClick(view: View) {
        presenter.checkConnection()
    }

    private fun showOpenSuccessNotice() {
        if (intent.getBooleanExtra("ru.quasano.money.extra.OPEN_SUCCESS", false)) {
            val notice = Notice.createPlain(getString(R.string.currency_wallet_message_open_success))
            showNoticeSnackbar(notice).show()
            // Removing the extra keeps the snackbar from showing again if the same intent is read
            // later.
            intent.removeExtra("ru.quasano.money.extra.OPEN_SUCCESS")
        }
    }

    override fun hideRefreshing() {
        binding.refresher.isRefreshing = false
    }

    override fun onHold() {
        binding.stateFlipper.b()
    }

    override fun onRelease() {
        binding.stateFlipper.d()
    }

    override fun onDestroy() {
        // The presenter is detached before the superclass teardown so it stops calling into this
        // view.
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Every item is reported as handled, including ids other than home, which do nothing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    /**
     * Refreshing only stores the current session id. The spinner is stopped in onAccountInfoIntent
     * once a broadcast for that session arrives.
     */
    override fun onRefresh() {
        restoreSession(AccountService.getCurrentAccountInfo(this))
    }

    override fun restoreSession(sessionId: String?) {
        this.sessionId = sessionId
    }

    companion object {
        /**
         * The other two factories add boolean extras on top of this intent. WITH_ANIMATION hides
         * the flipper until the enter transition ends, and OPEN_SUCCESS shows the success snackbar
         * once.
         */
        fun createIntent(context: Context): Intent = Intent(context, AllAccountsActivity::class.java)

        fun createIntentWithAnimation(context: Context): Intent =
            createIntent(context).putExtra("ru.quasano.money.extra.WITH_ANIMATION", true)

        fun createOpenSuccessIntent(context: Context): Intent =
            createIntent(context).putExtra("ru.quasano.money.extra.OPEN_SUCCESS", true)
    }
}
