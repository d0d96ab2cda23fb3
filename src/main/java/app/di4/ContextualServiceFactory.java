/*
 * Supplies ResourceFailureMessageProvider by passing a Context from contextProvider to
 * AppModule.provideResourceProvider. get() resolves the Context and then calls the static
 * provideResourceProvider, which throws NullPointerException if the module returns null.
 * ContextualServiceFactory2 takes the same Context dependency but calls a different module method
 * and yields a different type.
 */
package app.di4;

import android.content.Context;

import app.common.messages.ResourceFailureMessageProvider;
import ru.quasano.money.di.AppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextualServiceFactory implements Factory<ResourceFailureMessageProvider> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ContextualServiceFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ContextualServiceFactory create(AppModule module, Provider<Context> contextProvider) {
        return new ContextualServiceFactory(module, contextProvider);
    }

    public static ResourceFailureMessageProvider provideResourceProvider(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideResourceProvider(context));
    }

    @Override
    public ResourceFailureMessageProvider get() {
        // A fresh call into the module happens on every get(), and contextProvider is queried each
        // time.
        return provideResourceProvider(module, contextProvider.get());
    }
}
