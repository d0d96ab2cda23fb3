/*
 * Factory that builds an AutoPayNamePresenter from a FinesMessageNotifier and SdkPreferences. The
 * get() method reads both providers and delegates to the static provideAutoPayNamePresenter, so
 * each call returns a fresh presenter.
 */
package app.auth4;

import app.checkout.SdkPreferences;

import app.fines.di2.FinesMessageNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname.AutoPayNamePresenter;

public final class AutoPayNamePresenterFactory implements Factory<AutoPayNamePresenter> {
    /**
     * The notifier from this provider becomes the presenter's first constructor argument.
     */
    private final Provider<FinesMessageNotifier> repositoryProvider;
    private final Provider<SdkPreferences> useCaseProvider;

    public AutoPayNamePresenterFactory(Provider<FinesMessageNotifier> repositoryProvider, Provider<SdkPreferences> useCaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static AutoPayNamePresenterFactory create(Provider<FinesMessageNotifier> repositoryProvider, Provider<SdkPreferences> useCaseProvider) {
        return new AutoPayNamePresenterFactory(repositoryProvider, useCaseProvider);
    }

    public static AutoPayNamePresenter provideAutoPayNamePresenter(FinesMessageNotifier repository, SdkPreferences useCase) {
        return new AutoPayNamePresenter(repository, useCase);
    }

    @Override
    public AutoPayNamePresenter get() {
        // The argument order must match the presenter constructor, with the notifier first and the
        // preferences second.
        return provideAutoPayNamePresenter(repositoryProvider.get(), useCaseProvider.get());
    }
}
