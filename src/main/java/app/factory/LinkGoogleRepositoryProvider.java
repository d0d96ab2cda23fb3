/*
 * Supplies a LinkGoogleInteractor to Dagger. It holds the LinkGoogleModule and providers for the
 * account and the web authorization repository. Each get call resolves both providers and passes
 * the results to the module's createInteractor. The static create and provide methods let
 * generated code build the factory, or get an instance, without holding the providers itself.
 */
package app.factory;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import account.AccountProvider;

import webauth.LinkGoogleInteractor;

import ru.quasano.money.linkGoogle.di.LinkGoogleModule;

import ru.evtatia.sdk.auth.api.webAuthorization.WebAuthorizationRepository;

/**
 * Provides an instance of {@link LinkGoogleInteractor} created by {@link LinkGoogleModule}.
 */
public final class LinkGoogleRepositoryProvider implements Factory<LinkGoogleInteractor> {
    private final LinkGoogleModule linkGoogleModule;
    /**
     * Despite its name, this provider yields the AccountProvider that becomes createInteractor's
     * first argument.
     */
    private final Provider<AccountProvider> authorizationScopeProvider;
    private final Provider<WebAuthorizationRepository> webAuthorizationRepositoryProvider;

    public LinkGoogleRepositoryProvider(LinkGoogleModule linkGoogleModule,
                                               Provider<AccountProvider> authorizationScopeProvider,
                                               Provider<WebAuthorizationRepository> webAuthorizationRepositoryProvider) {
        this.linkGoogleModule = linkGoogleModule;
        this.authorizationScopeProvider = authorizationScopeProvider;
        this.webAuthorizationRepositoryProvider = webAuthorizationRepositoryProvider;
    }

    /**
     * This only wraps the constructor; nothing is resolved until get is called.
     */
    public static LinkGoogleRepositoryProvider create(LinkGoogleModule linkGoogleModule, Provider<AccountProvider> authorizationScopeProvider,
                                                             Provider<WebAuthorizationRepository> webAuthorizationRepositoryProvider) {
        return new LinkGoogleRepositoryProvider(linkGoogleModule, authorizationScopeProvider, webAuthorizationRepositoryProvider);
    }

    /**
     * Builds the LinkGoogleInteractor from the module's interactor and passes it through Preconditions
     * before returning it.
     */
    public static LinkGoogleInteractor provideLinkGoogleRepository(LinkGoogleModule linkGoogleModule,
                                                                AccountProvider authorizationScope,
                                                                WebAuthorizationRepository webAuthorizationRepository) {
        // If the module's createInteractor returns null, checkNotNullFromProvides throws instead
        // of handing null to callers.
        return Preconditions.checkNotNullFromProvides(linkGoogleModule.createInteractor(authorizationScope, webAuthorizationRepository));
    }

    @Override
    public LinkGoogleInteractor get() {
        // Both providers are queried on every call, in argument order. Whether the same account
        // and repository objects come back each time depends on how those providers are bound, not
        // on this class.
        return provideLinkGoogleRepository(
                linkGoogleModule, authorizationScopeProvider.get(), webAuthorizationRepositoryProvider.get());
    }
}
