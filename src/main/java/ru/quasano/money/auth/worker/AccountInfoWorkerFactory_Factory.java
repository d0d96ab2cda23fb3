/*
 * Dagger factory that supplies AccountInfoWorker.AccountInfoWorkerFactory from an
 * InternalApiClient and an AccountRepository. The constructor only stores the two providers. Each
 * get() call asks both providers for a value and passes them to newInstance, which constructs a
 * new factory object every time, so nothing is cached here. The static create method wraps the
 * providers, and newInstance can be called directly when both dependencies are already available.
 */
package ru.quasano.money.auth.worker;

import dagger.internal.Factory;

import network.converter.InternalApiClient;

import ru.evtatia.sdk.auth.api.account.AccountRepository;

public final class AccountInfoWorkerFactory_Factory implements Factory<AccountInfoWorker.AccountInfoWorkerFactory> {
    private final javax.inject.Provider<InternalApiClient> clientProvider;
    private final javax.inject.Provider<AccountRepository> repositoryProvider;

    public AccountInfoWorkerFactory_Factory(
            javax.inject.Provider<InternalApiClient> clientProvider,
            javax.inject.Provider<AccountRepository> repositoryProvider) {
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AccountInfoWorker.AccountInfoWorkerFactory get() {
        return newInstance(clientProvider.get(), repositoryProvider.get());
    }

    public static AccountInfoWorkerFactory_Factory create(
            javax.inject.Provider<InternalApiClient> clientProvider,
            javax.inject.Provider<AccountRepository> repositoryProvider) {
        return new AccountInfoWorkerFactory_Factory(clientProvider, repositoryProvider);
    }

    public static AccountInfoWorker.AccountInfoWorkerFactory newInstance(
            InternalApiClient client,
            AccountRepository repository) {
        return new AccountInfoWorker.AccountInfoWorkerFactory(client, repository);
    }
}
