package app.auth4;

import app.checkout.SdkPreferences;

import app.fines.di2.FinesMessageNotifier;

import e5.c_2;

import g6.a_2;

import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname.AutoPayNamePresenter;

/**
 * Creates a new presenter per get, passing the notifier and preferences in the order the
 * constructor takes them.
 */
public final class AutoPayNamePresenterFactory implements c_2<AutoPayNamePresenter> {
    private final a_2<FinesMessageNotifier> repositoryProvider;
    private final a_2<SdkPreferences> useCaseProvider;

    public AutoPayNamePresenterFactory(a_2<FinesMessageNotifier> repositoryProvider, a_2<SdkPreferences> useCaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static AutoPayNamePresenterFactory create(a_2<FinesMessageNotifier> repositoryProvider, a_2<SdkPreferences> useCaseProvider) {
        return new AutoPayNamePresenterFactory(repositoryProvider, useCaseProvider);
    }

    public static AutoPayNamePresenter provideAutoPayNamePresenter(FinesMessageNotifier repository, SdkPreferences useCase) {
        return new AutoPayNamePresenter(repository, useCase);
    }

    @Override
    public AutoPayNamePresenter get() {
        // Both providers are asked on every call; the notifier comes first, then the preferences.
        return provideAutoPayNamePresenter(repositoryProvider.get(), useCaseProvider.get());
    }
}
