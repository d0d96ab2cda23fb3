/*
 * Builds a CashbackDependencies object that reads most members from the shared AppComponent.
 * Cashback navigation is instead assembled from the three collaborators passed to this factory's
 * constructor.
 */
package cashback.di2

import app.cashback.web.CashbackNavigation
import app.cashback.web.CashbackNavigationImpl
import app.di4.AppComponent
import app.remoteconfig.RemoteConfigProvider
import app.resources.third.UrlOpener
import ru.quasano.money.cashback.IsCashbackEnabledUseCase
import ru.quasano.money.di.CommonFeatureComponentHolder

class CashbackDependenciesFactory(
    private val webManager: UrlOpener,
    private val applicationConfig: RemoteConfigProvider,
    private val isCashbackEnabledUseCase: IsCashbackEnabledUseCase
) {

    fun getCashbackProviderFactory(): CashbackDependencies {

        return object : CashbackDependencies {

            /**
             * Resolved once, when getCashbackProviderFactory creates the anonymous object, so each
             * returned instance keeps the component that was current at that call.
             */
            private val appComponent: AppComponent = CommonFeatureComponentHolder.getComponent()

            override fun getUserInfoProvider() = appComponent.provideAnalyticsClient()

            override fun getAccountProvider() = appComponent.provideConfigRepository()

            override fun getDefaultApiV2HostsProvider() = appComponent.provideHostsProvider()

            /**
             * Unlike the other members, this builds a new CashbackNavigationImpl on every call
             * instead of reading it from the app component.
             */
            override fun getCashbackProviderFactory(): CashbackNavigation = CashbackNavigationImpl(
               isCashbackEnabledUseCase,
                webManager = webManager,
                applicationConfig = applicationConfig
            )

            override fun getContext() = appComponent.provideAppContext()

            override fun getHttpClient() = appComponent.provideAuthHttpClient()

        }
    }
}
