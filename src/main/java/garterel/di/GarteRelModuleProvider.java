package garterel.di;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import analytics4.AnalyticsListener;

import app.hosts.HostConfig;

import account.AccountProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.garteRel.GarteRelActivity;
import ru.quasano.money.garteRel.GarteRelDaggerModule;
import ru.quasano.money.garteRel.GarteRelModule;

/**
 * Builds the GarteRelModule for one activity from the network, JSON and account dependencies
 * given.
 */
public final class GarteRelModuleProvider implements Factory<GarteRelModule> {
    public static GarteRelModule provideModule(GarteRelDaggerModule module, GarteRelActivity activity,
                                                    AnalyticsListener analyticsListener, HostConfig gatewayConfig,
                                                    OkHttpClient okHttpClient, Gson gson, AccountProvider accountProvider) {
        // The created module passes through f_2.f before it is returned.
        return Preconditions.checkNotNullFromProvides(module.provideGarteRelModule(activity, analyticsListener, gatewayConfig,
                okHttpClient, gson, accountProvider));
    }
}
