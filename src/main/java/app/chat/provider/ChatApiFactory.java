/*
 * Supplies an IntegrationTokenApi to the dependency graph by handing an OkHttpClient and a
 * HostConfig to CommonChatModule.provideThreadsIntegrationApi. get() resolves both providers and
 * delegates to the static provide, which can also be called directly with ready instances.
 * ChatRepositoryFactory consumes an IntegrationTokenApi provider.
 */
package app.chat.provider;

import okhttp3.OkHttpClient;

import ru.quasano.money.chatthreads.di.CommonChatModule;

import app.hosts.HostConfig;

import chatthreads2.IntegrationTokenApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatApiFactory implements Factory<IntegrationTokenApi> {
    private final CommonChatModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<HostConfig> hostConfigProvider;

    public ChatApiFactory(CommonChatModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<HostConfig> hostConfigProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.hostConfigProvider = hostConfigProvider;
    }

    @Override
    public IntegrationTokenApi get() {
        // Both providers are resolved again on every get(), so sharing of the client and config
        // depends on how those providers are scoped.
        return provide(module, okHttpClientProvider.get(), hostConfigProvider.get());
    }

    public static IntegrationTokenApi provide(CommonChatModule module, OkHttpClient okHttpClient, HostConfig hostConfig) {
        // checkNotNull makes a null from the module throw a NullPointerException here, not later
        // at the consumer.
        return Preconditions.checkNotNull(module.provideThreadsIntegrationApi(okHttpClient, hostConfig));
    }
}
