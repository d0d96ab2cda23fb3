package app.di5

import account.AccountProvider
import analytics4.AnalyticsListener
import android.app.Application
import app.di4.AppComponent
import app.hosts.HostConfig
import app.integration.AppNavigator
import app.loyalty.factory.LoyaltyDependencies
import app.navigation4.OfferNavigator
import okhttp3.OkHttpClient
import app.rateme.factory.RateMeComponent
import ru.quasano.money.di.CommonFeatureComponentHolder
import ru.quasano.money.rateme.di.RateMeFeatureComponentHolder
import ru.quasano.money.web.di.WebViewFeatureComponentHolder
import ru.evtatia.sdk.yooprofiler.YooProfiler
import app.session.SessionProvider
import ui.theme.ThemeRepository
import app.di.auth.NavigatorProvider

/**
 * Builds the dependencies handed to the loyalty feature from components held elsewhere, plus the
 * application and profiler given here.
 */
class AppDependencies(private val application: Application, private val profiler: YooProfiler) {

    /**
     * Each read of this getter creates a fresh object and fetches the three components again, so
     * callers should keep one instance instead of reading it repeatedly.
     */
    val cardsRepository: LoyaltyDependencies
        get() = object : LoyaltyDependencies {
            private val appComponent: AppComponent = CommonFeatureComponentHolder.getComponent()
            private val rateMeComponent: RateMeComponent = RateMeFeatureComponentHolder.component
            private val navigatorProvider: NavigatorProvider = WebViewFeatureComponentHolder.getComponent()

            // These getters delegate on every access, so whatever the component returns each time
            // is what the feature receives.
            override val configSource: SessionProvider
                get() = appComponent.provideCacheRepository()

            override val analyticsSender: AnalyticsListener
                get() = appComponent.provideAnalyticsClient()

            override val paymentsSender: AccountProvider
                get() = appComponent.provideConfigRepository()

            override val httpClient: OkHttpClient
                get() = appComponent.provideAuthHttpClient()

            override val application: Application
                get() = this@AppDependencies.application

            override val cardsRepository: HostConfig
                get() = appComponent.provideHostsProvider()

            override val paymentsApi: ThemeRepository
                get() = appComponent.provideMoneyFeatures()

            // A new AppNavigator is built on each read, wrapping the current navigator, the rate
            // callbacks and the profiler.
            override val offersSource: OfferNavigator
                get() = AppNavigator(navigatorProvider.navigator, rateMeComponent.getRateCallbacks(), profiler)


        }


}
