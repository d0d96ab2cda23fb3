/*
 * Builds a ThreadsInfoSource from an IntegrationTokenApi, the type ChatApiFactory supplies. get()
 * resolves the API from its provider on each call and routes it through provide into
 * CommonChatModule.provideThreadsRepository.
 */
package app.chat.provider;

import ru.quasano.money.chatthreads.di.CommonChatModule;

import app.chatthreads2.ThreadsInfoSource;

import chatthreads2.IntegrationTokenApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRepositoryFactory implements Factory<ThreadsInfoSource> {
    private final CommonChatModule module;
    private final Provider<IntegrationTokenApi> integrationTokenApiProvider;

    public ChatRepositoryFactory(CommonChatModule module, Provider<IntegrationTokenApi> integrationTokenApiProvider) {
        this.module = module;
        this.integrationTokenApiProvider = integrationTokenApiProvider;
    }

    @Override
    public ThreadsInfoSource get() {
        return provide(module, integrationTokenApiProvider.get());
    }

    public static ThreadsInfoSource provide(CommonChatModule module, IntegrationTokenApi integrationTokenApi) {
        // A null repository from the module throws a NullPointerException here instead of reaching
        // consumers.
        return Preconditions.checkNotNull(module.provideThreadsRepository(integrationTokenApi));
    }
}
