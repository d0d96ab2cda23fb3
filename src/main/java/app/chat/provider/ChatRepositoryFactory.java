package app.chat.provider;

import ru.quasano.money.chatthreads.di.CommonChatModule;

import app.chatthreads2.ThreadsInfoSource;

import chatthreads2.IntegrationTokenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the ThreadsInfoSource on top of the IntegrationTokenApi via the module.
 */
public final class ChatRepositoryFactory implements Factory<ThreadsInfoSource> {
    public static ThreadsInfoSource provide(CommonChatModule module, IntegrationTokenApi integrationTokenApi) {
        // A null result from the module fails here.
        return Preconditions.checkNotNull(module.provideThreadsInfoSource(integrationTokenApi));
    }
}
