package app.chat.provider;

import okhttp3.OkHttpClient;

import ru.quasano.money.chatthreads.di.CommonChatModule;

import app.hosts.HostConfig;

import chatthreads2.IntegrationTokenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the IntegrationTokenApi from the HTTP client and host configuration via the module.
 */
public final class ChatApiFactory implements Factory<IntegrationTokenApi> {
    public static IntegrationTokenApi provide(CommonChatModule module, OkHttpClient okHttpClient, HostConfig hostConfig) {
        // A null result from the module fails here.
        return Preconditions.checkNotNull(module.provideIntegrationTokenApi(okHttpClient, hostConfig));
    }
}
