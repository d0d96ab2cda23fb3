/*
 * Builds the dependency set for the loyalty feature from three feature component holders, plus the
 * application and profiler passed to the constructor. Reading cardsRepository creates a new
 * LoyaltyDependencies object each time. That object resolves its components once, when it is
 * created. It forwards most getters to AppComponent provider methods and returns the stored
 * application directly. It builds its navigator from the web-view and rate-me components together
 * with the profiler.
 */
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

class AppDependencies(private val application: Application, private val profiler: YooProfiler) {

    /**
     * A getter with no backing field, so component lookups happen when the property is read, not
     * when AppDependencies is constructed, and two reads give two distinct objects.
     */
    val cardsRepository: LoyaltyDependencies
        get() = object : LoyaltyDependencies {
            private val appComponent: AppComponent = CommonFeatureComponentHolder.getComponent()
            private val rateMeComponent: RateMeComponent = RateMeFeatureComponentHolder.component
            private val navigatorProvider: NavigatorProvider = WebViewFeatureComponentHolder.getComponent()

            override fun getConfigSource(): SessionProvider =
                appComponent.provideCacheRepository()

            override fun getAnalyticsSender(): AnalyticsListener =
                appComponent.provideAnalyticsClient()

            override fun getPaymentsSender(): AccountProvider =
                appComponent.provideConfigRepository()

            override fun getHttpClient(): OkHttpClient =
                appComponent.provideAuthHttpClient()

            override fun getApplication(): Application =
                this@AppDependencies.application

            override fun getCardsRepository(): HostConfig =
                appComponent.provideHostsProvider()

            override fun getPaymentsApi(): ThemeRepository =
                appComponent.provideMoneyFeatures()

            // A new AppNavigator is made on every call rather than cached.
            override fun getOffersSource(): OfferNavigator =
                AppNavigator(navigatorProvider.navigator, rateMeComponent.getRateCallbacks(), profiler)


        }


}
