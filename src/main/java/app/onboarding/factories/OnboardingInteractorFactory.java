/*
 * Static helper that builds the main onboarding interactor. It passes the account, items,
 * navigation, theme, account preferences and menu button mapping dependencies straight to the
 * module in the same order, and rejects a null result through Dagger's provides-method null check.
 */
package app.onboarding.factories;

import account.AccountProvider;
import account.prefs.AccountPrefsManager;

import app.onboarding.OnboardingNavigator;
import app.provider.ItemsProvider;
import app.settings.menu.MainMenuButtonMapper;

import onboarding.main.OnboardingMainInteractor;

import dagger.internal.Preconditions;

import ru.quasano.money.onboarding.di.modules.OnboardingMainModule;

import ui.theme.ThemeRepository;

public final class OnboardingInteractorFactory {
    public static OnboardingMainInteractor provideInteractor(OnboardingMainModule module, AccountProvider accountProvider, ItemsProvider itemsProvider, OnboardingNavigator onboardingNavigator, ThemeRepository themeRepository, AccountPrefsManager accountPrefsManager, MainMenuButtonMapper mainMenuButtonMapper) {
        return Preconditions.checkNotNullFromProvides(module.provideInteractor(accountProvider, itemsProvider, onboardingNavigator, themeRepository, accountPrefsManager, mainMenuButtonMapper));
    }
}
