/*
 * Shows a promo screen for ordering an HCE virtual card and passes the user's request to
 * RentaLixViewModel, which reports back through two LiveData streams. onCreate binds the views,
 * fills them once with static promo content from HcePromoFactory, then observes button-progress
 * state and one-shot effects. The view model's init() runs from the callback given to
 * accountProvider.observeWithLifecycle with the RESUMED state. On success the screen is replaced
 * by ContactlessActivity. On error an analytics event is sent and a snackbar is shown.
 */
package ru.quasano.money.card.rentaLix.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import analytics4.AnalyticsListener
import account.AccountProvider
import account.observeWithLifecycle
import account.prefs.di.AccountPrefsProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.common.action.ActionWrapper
import app.datetime.format.MoneyFormatter
import app.remoteconfig.RemoteConfigProvider
import app.resources.third.UrlOpener
import io.you.money.R
import cardorder.ProcessResult
import feedback.FeedbackEffect
import feedback.NavigationEffect
import hce.order.RentaLixViewModelFactory
import hce.ui.HceErrorMessageMapper
import hce.ui.HcePromoFactory
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.card.contactless.ContactlessActivity
import ru.quasano.money.card.rentaLix.impl.RentaLixViewModel
import ru.quasano.money.card.rentaLix.repository.HceServiceRepositoryImpl
import ru.quasano.money.contactless.McbpHceServiceImpl
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widgetV2.card.CardDetailsView
import ru.evtatia.sdk.yooprofiler.YooProfiler
import ui.theme.BaseThemedActivity
import ui.theme.ThemeRepository

/**
 * Экран заявки на выпуск виртуальной карты MCPB HCE
 */
class RentaLixActivity : BaseThemedActivity() {

    /**
     * None of these lateinit dependencies is assigned here. They must be set before onCreate runs,
     * because the view model factory, renderContent and the account observer read them during
     * onCreate and would otherwise throw UninitializedPropertyAccessException.
     */
    lateinit var themeRepository: ThemeRepository

    lateinit var analyticsSender: AnalyticsListener

    lateinit var accountProvider: AccountProvider

    lateinit var accountPrefsProvider: AccountPrefsProvider

    lateinit var applicationConfig: RemoteConfigProvider

    lateinit var router: MoneyFormatter

    lateinit var yooProfiler: YooProfiler

    lateinit var webManager: UrlOpener

    /**
     * Lazy, so resources is only read on first use, after the activity has a context.
     */
    private val errorMessageRepository by lazy<HceErrorMessageMapper> { HceErrorMessageMapper(resources) }
    private lateinit var topBar: TopBarDefault
    private lateinit var card: CardDetailsView
    private lateinit var titleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var bonusesList: RecyclerView
    private lateinit var linkView: TextView
    private lateinit var action: PrimaryButtonView
    private val infoRepository by lazy<HcePromoFactory> { HcePromoFactory(this, applicationConfig) }
    private val bonusesAdapter = BonusesAdapter(this)
    /**
     * Passing factory here forces its lazy creation, including a new HceServiceRepositoryImpl,
     * whenever this activity instance first touches viewModel. ViewModelProvider only calls the
     * factory if no RentaLixViewModel is already stored for this activity.
     */
    private val viewModel by lazy { ViewModelProvider(this, factory).get(RentaLixViewModel::class.java) }
    /**
     * The repository is bound to this activity's lifecycleScope, so its coroutines end when the
     * activity is destroyed. The account is passed as a lambda and read when the view model calls
     * it. If accountProvider.account is null at that moment, the !! throws.
     */
    private val factory by lazy {
        RentaLixViewModelFactory(
            analyticsSender,
            HceServiceRepositoryImpl(McbpHceServiceImpl.getServiceInstance(), accountPrefsProvider, lifecycleScope),
            yooProfiler,
            { accountProvider.account!! }
        )
    }

    companion object Launcher {
        fun getCreateIntent(context: Context) = Intent(context, RentaLixActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_renta_lix)
        topBar = findViewById(R.id.top_bar)
        setupToolbar()
        setViews()
        renderContent();
        // Both streams are observed with the activity as owner, so callbacks stop once it is
        // destroyed.
        viewModel.stateLiveData.observe(this, ::showState)
        viewModel.resultLiveData.observe(this, ::showEffect)

        accountProvider.observeWithLifecycle(this, Lifecycle.State.RESUMED) {
            viewModel.init()
        }
    }

    private fun setViews() {
        card = findViewById(R.id.card_view)
        titleView = findViewById(R.id.title)
        descriptionView = findViewById(R.id.description)
        bonusesList = findViewById(R.id.bonuses_list)
        linkView = findViewById(R.id.link_view)
        action = findViewById(R.id.action)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home (the close icon set in setupToolbar) finishes the screen. The call still falls
            // through to super, and its result is returned.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }


    private fun setupToolbar() {
        getString(R.string.hce_card_title).let { title ->
            setupToolbarWithHomeIndicator(
                topBar.toolbar,
                title,
                R.drawable.ic_close_m
            )
        }
    }

    private fun renderContent() {

        infoRepository.buildPromo().let {

            card.setCardViewModel(it.cardPreview)
            action.text = it.actionName

            // The click only asks the view model. Progress and outcome come back through showState
            // and showEffect.
            action.setOnClickListener { viewModel.requestCard() }

            descriptionView.text = it.description
            titleView.text = it.title

            linkView.text = getString(R.string.hce_card_promo_link_title)
            linkView.setOnClickListener {
                webManager.openInternal(this, "https://promo.payments.example/hce-card")
            }

            bonusesList.adapter = bonusesAdapter
            bonusesAdapter.submitList(it.bonuses)
        }
    }

    private fun showEffect(effect: ActionWrapper<out FeedbackEffect>) {
        // The wrapper lets each effect be handled once, so a LiveData redelivery after rotation
        // does not repeat navigation or errors.
        when (val state = effect.consume()) {
            // consume() gives null once the effect has been handled
            null -> Unit

            is FeedbackEffect.Hide -> {
                // The order matters. The next screen is started first, then the transition is
                // overridden for this switch, and finish removes this screen so Back does not
                // return to the promo.
                startActivity(ContactlessActivity.createIntent(this))
                overridePendingTransition(R.anim.fade_in, R.anim.from_top_to_bottom)
                finish()
            }

            is FeedbackEffect.ShowError -> {
                errorMessageRepository.describeCoreError(state.error).toString().let {
                    showError(analyticsError = it, errorMessage = it)
                }
            }

            is FeedbackEffect.ShowFailure -> {
                // For a ProcessFailure, analytics gets the raw failure text, while the user sees
                // the mapped message. Every other failure uses the mapped message for both.
                state.failure.apply {
                    errorMessageRepository.getFailureMessage(this).toString().let {
                        showError(
                            analyticsError = if (this is ProcessResult.ProcessFailure) this.text else it,
                            errorMessage = it
                        )
                    }
                }
            }
        }
    }

    private fun showError(analyticsError: String, errorMessage: String) {
        // Each shown error also sends one McbpCardError event carrying the given text as
        // errorMessage.
        analyticsSender.onEvent(
            AnalyticsEvent("McbpCardError").addParameter(
                StringParameter("errorMessage", analyticsError)
            )
        )
        Notice.createError(errorMessage)
            .let { showNoticeSnackbarWithAction(it) }.show()
    }

    private fun showState(state: NavigationEffect) {
        // Back turns the button's progress off, and Dismiss turns it on. No other NavigationEffect
        // case is handled here.
        when (state) {
            is NavigationEffect.Back -> action.showProgress(false)
            is NavigationEffect.Dismiss -> action.showProgress(true)
        }


    }


}
