/*
 * Static setters for OnboardingMainFragment, one per injected dependency. Each writes its argument
 * straight into the matching fragment field with no checks, so a null argument leaves that field
 * null.
 */
package ru.quasano.money.onboarding.di;

import app.onboarding.OnboardingNavigator;

import onboarding.main.OnboardingMainStateHolder;

import ru.quasano.money.onboarding.main.OnboardingMainFragment;
import ru.quasano.money.onboarding.main.OnboardingMainViewModelFactory;

import ui.theme.ThemeRepository;

/**
 * Sets the injected fields of {@link OnboardingMainFragment}; called by DaggerOnboardingComponent
 * when it injects the fragment.
 */
public final class OnboardingMainFragmentInjector {

    /**
     * Private, so the class is used only through its static methods.
     */
    private OnboardingMainFragmentInjector() {
    }

    /**
     * The state holder is stored in the field named stateRepository.
     */
    public static void injectStateRepository(OnboardingMainFragment instance, OnboardingMainStateHolder stateHolder) {
        instance.stateRepository = stateHolder;
    }

    public static void injectViewModelFactory(OnboardingMainFragment instance, OnboardingMainViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectThemeResolver(OnboardingMainFragment instance, ThemeRepository themeResolver) {
        instance.themeResolver = themeResolver;
    }

    /**
     * The navigator is stored in the field named integration.
     */
    public static void injectIntegration(OnboardingMainFragment instance, OnboardingNavigator navigator) {
        instance.integration = navigator;
    }
}
