/*
 * Supplies the ViewModel for the Google-linking screen to Dagger. On each get it first obtains a
 * LinkGoogleInteractor from the injected provider, then passes it to the module's
 * provideViewModel. That interactor provider is typically the LinkGoogleRepositoryProvider
 * factory.
 */
package app.factory;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import webauth.LinkGoogleInteractor;

import ru.quasano.money.linkGoogle.di.LinkGoogleModule;

/**
 * Provides the {@link ViewModel} created by {@link LinkGoogleModule}.
 */
public final class LinkGoogleViewModelProvider implements Factory<ViewModel> {
    private final LinkGoogleModule linkGoogleModule;
    /**
     * This is resolved lazily inside get, so building this factory never creates an interactor.
     */
    private final Provider<LinkGoogleInteractor> repositoryProvider;

    public LinkGoogleViewModelProvider(LinkGoogleModule linkGoogleModule, Provider<LinkGoogleInteractor> repositoryProvider) {
        this.linkGoogleModule = linkGoogleModule;
        this.repositoryProvider = repositoryProvider;
    }

    public static LinkGoogleViewModelProvider create(
            LinkGoogleModule linkGoogleModule, Provider<LinkGoogleInteractor> repositoryProvider) {
        return new LinkGoogleViewModelProvider(linkGoogleModule, repositoryProvider);
    }

    public static ViewModel provideLinkGoogleViewModel(LinkGoogleModule linkGoogleModule,
                                                              LinkGoogleInteractor repository) {
        // A null ViewModel from the module triggers an exception here.
        return Preconditions.checkNotNullFromProvides(linkGoogleModule.provideViewModel(repository));
    }

    @Override
    public ViewModel get() {
        return provideLinkGoogleViewModel(linkGoogleModule, repositoryProvider.get());
    }
}
