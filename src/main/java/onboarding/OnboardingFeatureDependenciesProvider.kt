package onboarding

import account.AccountProvider
import account.prefs.AccountPrefsManager
import analytics4.AnalyticsListener
import app.hosts.HostConfig
import app.onboarding.AppDependencies
import app.onboarding.OnboardingNavigator
import app.settings.menu.MainMenuButtonMapper
import okhttp3.OkHttpClient
import ru.quasano.money.di.CommonFeatureComponentHolder
import ui.theme.ThemeRepository

/**
 * Builds the onboarding feature's dependencies from the shared common component plus the
 * navigator, button mapper and account preferences passed in here.
 */
class OnboardingFeatureDependenciesProvider(
    private val onboardingNavigator: OnboardingNavigator,
    private val mainMenuButtonMapper: MainMenuButtonMapper,
    private val accountPrefsManager: AccountPrefsManager
) {

    /**
     * The common component is read once, when this is called, so it must already be set in
     * CommonFeatureComponentHolder.
     */
    fun createComponent(): AppDependencies {
        val component = CommonFeatureComponentHolder.getComponent()
        return object : AppDependencies {
            override val analyticsListener: AnalyticsListener
                get() = component.provideAnalyticsClient()
            override val accountProvider: AccountProvider
                get() = component.provideConfigRepository()
            override val hostsProvider: HostConfig
                get() = component.provideHostsProvider()
            override val themeRepository: ThemeRepository
                get() = component.provideMoneyFeatures()
            override val httpClient: OkHttpClient
                get() = component.provideAuthHttpClient()
            override val accountPrefsManager: AccountPrefsManager
                get() = this@OnboardingFeatureDependenciesProvider.accountPrefsManager
            override val mainMenuButtonMapper: MainMenuButtonMapper
                get() = this@OnboardingFeatureDependenciesProvider.mainMenuButtonMapper
            override val onboardingNavigator: OnboardingNavigator
                get() = this@OnboardingFeatureDependenciesProvider.onboardingNavigator
        }
    }
}
