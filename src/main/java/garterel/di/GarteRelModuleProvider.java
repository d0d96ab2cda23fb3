/*
 * A Dagger Factory that builds a GarteRelModule by passing an activity, an analytics listener, a
 * host config, an HTTP client, Gson and an account provider to GarteRelDaggerModule.garteRel. The
 * constructor only stores the module and the six providers, and nothing is resolved until get().
 * get() pulls one value from each provider and hands them to the static provideModule. Callers
 * that already have all the values can call provideModule directly, without using the providers.
 */
package garterel.di;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import analytics4.AnalyticsListener;

import app.hosts.HostConfig;

import account.AccountProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.garteRel.GarteRelActivity;
import ru.quasano.money.garteRel.GarteRelDaggerModule;
import ru.quasano.money.garteRel.GarteRelModule;

/**
 * Builds the GarteRelModule for one activity from the network, JSON and account dependencies
 * given.
 */
public final class GarteRelModuleProvider implements Factory<GarteRelModule> {
    /**
     * The module whose garteRel method does the actual building.
     */
    private final GarteRelDaggerModule module;
    private final Provider<GarteRelActivity> activityProvider;
    private final Provider<AnalyticsListener> analyticsListenerProvider;
    /**
     * Supplies the HostConfig that is passed on as the gatewayConfig argument.
     */
    private final Provider<HostConfig> gatewayConfigProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<AccountProvider> accountProviderProvider;

    public GarteRelModuleProvider(
            GarteRelDaggerModule module,
            Provider<GarteRelActivity> activityProvider,
            Provider<AnalyticsListener> analyticsListenerProvider,
            Provider<HostConfig> gatewayConfigProvider,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Gson> gsonProvider,
            Provider<AccountProvider> accountProviderProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.analyticsListenerProvider = analyticsListenerProvider;
        this.gatewayConfigProvider = gatewayConfigProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
        this.accountProviderProvider = accountProviderProvider;
    }

    /**
     * Static form for inputs that are already resolved; the arguments reach garteRel in the order
     * they are declared here.
     */
    public static GarteRelModule provideModule(GarteRelDaggerModule module, GarteRelActivity activity,
                                                    AnalyticsListener analyticsListener, HostConfig gatewayConfig,
                                                    OkHttpClient okHttpClient, Gson gson, AccountProvider accountProvider) {
        // A null created module throws.
        return Preconditions.checkNotNullFromProvides(module.garteRel(activity, analyticsListener, gatewayConfig,
                okHttpClient, gson, accountProvider));
    }

    @Override
    public GarteRelModule get() {
        // The providers are asked in argument order, activity first and account provider last, on
        // every get(). If any provider throws, the build stops before garteRel is called.
        return provideModule(module,
                activityProvider.get(),
                analyticsListenerProvider.get(),
                gatewayConfigProvider.get(),
                okHttpClientProvider.get(),
                gsonProvider.get(),
                accountProviderProvider.get());
    }
}
