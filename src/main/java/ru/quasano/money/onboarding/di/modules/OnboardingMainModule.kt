/*
 * Wires the onboarding main screen: the view model factory receives the interactor, state holder
 * and analytics listener, the interactor gets account, repository, navigation, theme, public prefs
 * and menu mapping collaborators, and plain implementations are supplied for the main provider and
 * the state holder.
 */
package ru.quasano.money.onboarding.di.modules

import account.AccountProvider
import analytics4.AnalyticsListener
import android.webkit.URLUtil
import dagger.Module
import dagger.Provides
import app.settings.menu.MainMenuButtonMapper
import app.onboarding.DefaultOnboardingMainProvider
import app.onboarding.OnboardingMainProvider
import app.onboarding.OnboardingNavigator
import onboarding.main.OnboardingMainInteractor
import onboarding.main.OnboardingMainStateHolder
import onboarding.main.OnboardingMainStateHolderImpl
import account.prefs.AccountPrefsManager
import app.provider.ItemsProvider
import ru.quasano.money.onboarding.main.OnboardingMainViewModelFactory
import ru.quasano.money.onboarding.main.impl.OnboardingMainInteractorImpl
import ui.theme.ThemeRepository

@Module
class OnboardingMainModule {

    /**
     * Both the interactor and the state holder this factory needs come from the other methods of
     * this module.
     */
    @Provides
    fun provideViewModelFactory(
        interactor: OnboardingMainInteractor,
        stateRepository: OnboardingMainStateHolder,
        analyticsSender: AnalyticsListener
    ): OnboardingMainViewModelFactory =
        OnboardingMainViewModelFactory(
            interactor = interactor,
            stateRepository = stateRepository,
            analyticsSender = analyticsSender
        )

    /**
     * Only the public prefs of AccountPrefsManager are passed on, and the interactor receives URL
     * checking as the URLUtil.isValidUrl function reference instead of a URLUtil dependency.
     */
    @Provides
    fun provideInteractor(
        accountProvider: AccountProvider,
        onboardingRepository: ItemsProvider,
        integration: OnboardingNavigator,
        themeResolver: ThemeRepository,
        accountPrefsResolver: AccountPrefsManager,
        mainMenuButtonMapper: MainMenuButtonMapper
    ): OnboardingMainInteractor = OnboardingMainInteractorImpl(
        accountProvider = accountProvider,
        onboardingRepository = onboardingRepository,
        integration = integration,
        themeResolver = themeResolver,
        accountPublicPrefs = accountPrefsResolver.publicPrefs,
        mainMenuButtonMapper = mainMenuButtonMapper,
        urlValidator = URLUtil::isValidUrl
    )

    /**
     * No scope annotation is present, so every injection request gets a new
     * DefaultOnboardingMainProvider.
     */
    @Provides
    fun provideIntegrationStore(): OnboardingMainProvider = DefaultOnboardingMainProvider()

    /**
     * Unscoped as well, so each place that asks for the state holder gets its own
     * OnboardingMainStateHolderImpl.
     */
    @Provides
    fun provideStateRepository(): OnboardingMainStateHolder = OnboardingMainStateHolderImpl()
}
