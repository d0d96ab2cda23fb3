/*
 * Supplies FailureMessageProvider by passing a Context from contextProvider to
 * AppModule.provideResourcesWrapper. get() resolves the Context and then calls the static
 * provideResourcesWrapper, which throws NullPointerException if the module returns null. It is a
 * counterpart of ContextualServiceFactory: it uses the same module and Context input but a
 * different method and result type.
 */
package app.di4;

import android.content.Context;

import app.common.messages.FailureMessageProvider;
import ru.quasano.money.di.AppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextualServiceFactory2 implements Factory<FailureMessageProvider> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ContextualServiceFactory2(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ContextualServiceFactory2 create(AppModule module, Provider<Context> contextProvider) {
        return new ContextualServiceFactory2(module, contextProvider);
    }

    public static FailureMessageProvider provideResourcesWrapper(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideResourcesWrapper(context));
    }

    @Override
    public FailureMessageProvider get() {
        // No result is cached, so every call reaches the module again.
        return provideResourcesWrapper(module, contextProvider.get());
    }
}
