/*
 * Dagger factory that supplies a ContentSource by delegating to
 * StaticContentModule.createRepository with a Context, a ContentApi, a Gson and a
 * CoroutineDispatcher. The constructor and create() only store the module and the four providers,
 * and nothing is resolved before get(). get() reads each provider in argument order and passes the
 * values to the static provideStaticContent. That method can also be called directly with ready
 * values, bypassing the providers and the factory instance.
 */
package content2;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import content.ContentApi;
import content.ContentSource;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.quasano.money.immutable.content.di.StaticContentModule;

public final class StaticContentFactory implements Factory<ContentSource> {
    private final StaticContentModule module;

    private final Provider<Context> contextProvider;

    private final Provider<ContentApi> repositoryProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public StaticContentFactory(
            StaticContentModule module,
            Provider<Context> contextProvider,
            Provider<ContentApi> repositoryProvider,
            Provider<Gson> gsonProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.gsonProvider = gsonProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static StaticContentFactory create(
            StaticContentModule module,
            Provider<Context> contextProvider,
            Provider<ContentApi> repositoryProvider,
            Provider<Gson> gsonProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new StaticContentFactory(module, contextProvider, repositoryProvider, gsonProvider, dispatcherProvider);
    }

    /**
     * A null module result throws.
     */
    public static ContentSource provideStaticContent(
            StaticContentModule instance,
            Context context,
            ContentApi repository,
            Gson gson,
            CoroutineDispatcher dispatcher) {
        return Preconditions.checkNotNullFromProvides(instance.createRepository(context, repository, gson, dispatcher));
    }

    @Override
    public ContentSource get() {
        // The providers are read afresh on every call. Whether two calls return the same
        // ContentSource therefore depends on the module and those providers, not on this factory,
        // which keeps no cached result.
        return provideStaticContent(
                module, contextProvider.get(), repositoryProvider.get(), gsonProvider.get(), dispatcherProvider.get());
    }
}
