package milanor

import analytics4.AnalyticsListener
import app.feature.article.ShoppingNavigator
import app.hosts.HostConfig
import okhttp3.OkHttpClient
import ru.quasano.money.di.CommonFeatureComponentHolder
import storiesfeature.MilaNorFeatureDependencies
import ui.theme.ThemeRepository

/**
 * Builds the dependencies of the stories-content feature from the app component and the shopping
 * navigator it is given.
 */
class MilaNorDependenciesFactory(
    private val shoppingNavigator: ShoppingNavigator
) {

    /**
     * The app component is looked up once here, so it must already be set in
     * CommonFeatureComponentHolder before this is called; every getter then reads it on each call.
     */
    fun createDependencies(): MilaNorFeatureDependencies {
        val appComponent = CommonFeatureComponentHolder.getComponent()
        return object : MilaNorFeatureDependencies {

            override val httpClient: OkHttpClient
                get() = appComponent.provideAuthHttpClient()

            override val hostsProvider: HostConfig
                get() = appComponent.provideHostsProvider()

            override val analyticsSender: AnalyticsListener
                get() = appComponent.provideAnalyticsClient()

            override val shoppingNavigator: ShoppingNavigator
                get() = this@MilaNorDependenciesFactory.shoppingNavigator

            override val themeResolver: ThemeRepository
                get() = appComponent.provideMoneyFeatures()
        }
    }
}
