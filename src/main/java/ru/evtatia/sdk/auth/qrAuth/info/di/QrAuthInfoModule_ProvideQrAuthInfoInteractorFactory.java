/*
 * Supplies a QrAuthInfoInteractor by passing a SignInRepository from the injected provider to
 * QrAuthInfoModule.provideQrAuthInfoInteractor. The factory keeps only the module and the
 * provider. Each get() call runs the module method again, so this class caches no interactor.
 */
package ru.evtatia.sdk.auth.qrAuth.info.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evtatia.sdk.auth.api.signIn.SignInRepository;
import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoInteractor;

public final class QrAuthInfoModule_ProvideQrAuthInfoInteractorFactory implements Factory<QrAuthInfoInteractor> {
    private final QrAuthInfoModule module;
    private final Provider<SignInRepository> signInRepositoryProvider;

    public QrAuthInfoModule_ProvideQrAuthInfoInteractorFactory(
            QrAuthInfoModule module, Provider<SignInRepository> signInRepositoryProvider) {
        this.module = module;
        this.signInRepositoryProvider = signInRepositoryProvider;
    }

    @Override
    public QrAuthInfoInteractor get() {
        // The repository is fetched on each call, not at construction, so the provider's own
        // scoping decides whether one repository is reused.
        return provideQrAuthInfoInteractor(module, signInRepositoryProvider.get());
    }

    public static QrAuthInfoModule_ProvideQrAuthInfoInteractorFactory create(
            QrAuthInfoModule module, Provider<SignInRepository> signInRepositoryProvider) {
        return new QrAuthInfoModule_ProvideQrAuthInfoInteractorFactory(module, signInRepositoryProvider);
    }

    /**
     * This static entry point lets a caller that already has a module and a repository get the
     * interactor without building a factory.
     */
    public static QrAuthInfoInteractor provideQrAuthInfoInteractor(QrAuthInfoModule instance, SignInRepository signInRepository) {
        // A null module result throws, for every caller, get()
        // included.
        return Preconditions.checkNotNullFromProvides(instance.provideQrAuthInfoInteractor(signInRepository));
    }
}
