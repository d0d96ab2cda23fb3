package ru.quasano.money.onboarding.main

import account.AccountProvider
import account.prefs.AccountPrefsManager
import analytics4.AnalyticsListener
import android.app.Application
import androidx.lifecycle.ViewModel
import api.result.Outcome
import app.onboarding.OnboardingNavigator
import app.provider.ItemsProvider
import app.settings.menu.DefaultMainMenuButtonMapper
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.math.BigDecimal
import onboarding.recommendations.SuccessResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.account.YmAccount
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.account.models.AccountStatus
import ru.quasano.money.account.models.AccountType
import ru.quasano.money.account.models.BalanceDetails
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.core.model.Currency
import ru.quasano.money.next
import ru.quasano.money.onboarding.api.model.LoyaltyCard
import ru.quasano.money.onboarding.api.model.Offers
import ru.quasano.money.onboarding.di.modules.OnboardingMainModule
import ru.quasano.money.onboarding.main.adapter.LoyaltyCardItem
import ru.quasano.money.onboarding.main.adapter.OffersItem
import ru.quasano.money.onboarding.main.adapter.PromoItem
import ru.quasano.money.utils.ThemeStorage

/**
 * The first-run onboarding, as its module builds it: a new (anonymous) account sees the steps the server recommends
 * and the identification step, and tapping the loyalty-card step opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingTest {

    /** A new account: anonymous, neither identified nor verified. */
    private val account = object : YmAccount by unused() {
        override val accountInfo = AccountInfo(
            "41001", BigDecimal.ONE, Currency.RUB, AccountStatus.ANONYMOUS, AccountType.PERSONAL, null,
            BalanceDetails(BigDecimal.ONE, BigDecimal.ONE, null, null, null, null), null, null, null, null, null, null,
            null, null, null, null, null, null, null, null
        )
    }

    /** The server side: the onboarding recommendations. */
    private val server = object : ItemsProvider {
        override val provider = Outcome.Success(SuccessResponse(listOf(LoyaltyCard, Offers)))
    }

    /** The app's integration (its implementation is left out of the build): no promos. */
    private val navigator = object : OnboardingNavigator by unused() {
        override fun getSupportUrl(): String? = null
        override fun getPromoItems() = emptyList<PromoItem>()
    }

    private val analytics = object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) = Unit
    }

    @Test
    fun recommendedStepsShowAndTheLoyaltyStepOpens() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = AccountPrefsManager(context, Gson(), "41001")
        val module = OnboardingMainModule()
        val interactor = module.provideInteractor(
            AccountProvider.create().also { it.setAccount(account) }, server, navigator, ThemeStorage(context, prefs),
            prefs, DefaultMainMenuButtonMapper(unused())
        )
        @Suppress("UNCHECKED_CAST")
        val viewModel = module.provideViewModelFactory(interactor, module.provideStateRepository(), analytics)
            .create(ViewModel::class.java) as RuntimeViewModel<OnboardingMain.State, OnboardingMainEvent, OnboardingMainAction>

        assertEquals(
            OnboardingMain.State.Content(true, listOf(LoyaltyCardItem(), OffersItem()), emptyList(), false, false),
            next { viewModel.states.value as? OnboardingMain.State.Content }
        )

        viewModel.handleAction(OnboardingMainEvent.ItemClick(LoyaltyCardItem()))
        assertEquals(OnboardingMainAction.ShowLoginScreenAction, next { viewModel.effects.tryReceive().getOrNull() })
    }

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java))
        { _, method, _ -> throw UnsupportedOperationException(method.name) } as T
}
