package app.di4;

import okhttp3.OkHttpClient;

import ru.quasano.money.EvtaTia;
import ru.quasano.money.di.AppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that supplies an OkHttpClient by delegating to the module's retry client method,
 * which takes a EvtaTia instance.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final AppModule module;
    private final Provider<EvtaTia> moneyProvider;

    public OkHttpClientFactory(AppModule module, Provider<EvtaTia> moneyProvider) {
        this.module = module;
        this.moneyProvider = moneyProvider;
    }

    public static OkHttpClientFactory create(AppModule module, Provider<EvtaTia> moneyProvider) {
        return new OkHttpClientFactory(module, moneyProvider);
    }

    /**
     * Static entry point so generated components can call the module without building a factory; a
     * null result throws NullPointerException.
     */
    public static OkHttpClient provideOkHttpClient(AppModule module, EvtaTia money) {
        return Preconditions.checkNotNullFromProvides(module.provideRetryHttpClient(money));
    }

    @Override
    public OkHttpClient get() {
        // The EvtaTia dependency is fetched from its provider on every call, so each get() builds
        // a fresh client unless scoped elsewhere.
        return provideOkHttpClient(module, moneyProvider.get());
    }
}
