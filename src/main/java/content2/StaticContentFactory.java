package content2;

import android.content.Context;

import com.google.gson.Gson;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import content.ContentApi2;
import content.ContentSource;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.quasano.money.immutable.content.di.StaticContentModule;

/**
 * Each get() asks the module for a new ContentSource, reading all four dependencies from their
 * providers at that moment.
 */
public final class StaticContentFactory implements c_2<ContentSource> {
    private final StaticContentModule module;

    private final a_2<Context> contextProvider;

    private final a_2<ContentApi2> repositoryProvider;

    private final a_2<Gson> gsonProvider;

    private final a_2<CoroutineDispatcher> dispatcherProvider;

    public StaticContentFactory(
            StaticContentModule module,
            a_2<Context> contextProvider,
            a_2<ContentApi2> repositoryProvider,
            a_2<Gson> gsonProvider,
            a_2<CoroutineDispatcher> dispatcherProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.gsonProvider = gsonProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static StaticContentFactory create(
            StaticContentModule module,
            a_2<Context> contextProvider,
            a_2<ContentApi2> repositoryProvider,
            a_2<Gson> gsonProvider,
            a_2<CoroutineDispatcher> dispatcherProvider) {
        return new StaticContentFactory(module, contextProvider, repositoryProvider, gsonProvider, dispatcherProvider);
    }

    /**
     * The module's result is passed through f_2.f before it is returned.
     */
    public static ContentSource provideStaticContent(
            StaticContentModule instance,
            Context context,
            ContentApi2 repository,
            Gson gson,
            CoroutineDispatcher dispatcher) {
        // The dispatcher is handed to the module as is; this factory never chooses a thread
        // itself.
        return f_2.f(instance.createRepository(context, repository, gson, dispatcher));
    }

    @Override
    public ContentSource get() {
        return provideStaticContent(
                module, contextProvider.get(), repositoryProvider.get(), gsonProvider.get(), dispatcherProvider.get());
    }
}
