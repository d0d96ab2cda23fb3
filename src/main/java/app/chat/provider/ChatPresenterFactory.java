/*
 * Turns a ChatFragmentFactoryImpl into the ChatFragmentFactory interface by passing it through
 * CommonChatModule.provideFeatureFragmentFactory. The implementation comes from a provider that
 * ChatThreadsFactory can fill, get() resolves it on each call, and create is the static
 * constructor.
 */
package app.chat.provider;

import ru.quasano.money.chatthreads.di.CommonChatModule;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatPresenterFactory implements Factory<ChatFragmentFactory> {
    private final CommonChatModule module;
    private final Provider<ChatFragmentFactoryImpl> dependencyProvider;

    public ChatPresenterFactory(CommonChatModule module, Provider<ChatFragmentFactoryImpl> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public ChatFragmentFactory get() {
        return provide(module, dependencyProvider.get());
    }

    public static ChatFragmentFactory provide(CommonChatModule module, ChatFragmentFactoryImpl view) {
        // A null from provideFeatureFragmentFactory fails here with a NullPointerException.
        return Preconditions.checkNotNull(module.provideFeatureFragmentFactory(view));
    }

    public static ChatPresenterFactory create(CommonChatModule module, Provider<ChatFragmentFactoryImpl> view) {
        return new ChatPresenterFactory(module, view);
    }
}
