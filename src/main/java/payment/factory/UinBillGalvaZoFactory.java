package payment.factory;

import okhttp3.OkHttpClient;

import e5.c_2;
import e5.f_2;
import g6.a_2;

import app.payments.api.DebtCheckerApi;
import app.hosts.HostConfig;
import ru.quasano.money.payments.payment.di.UinBillShowcaseModule;

public final class UinBillGalvaZoFactory implements c_2<DebtCheckerApi> {
    public static UinBillGalvaZoFactory create(UinBillShowcaseModule module, a_2<OkHttpClient> clientProvider, a_2<HostConfig> apiProvider) {
        return new UinBillGalvaZoFactory(module, clientProvider, apiProvider);
    }

    /**
     * The HostConfig from apiProvider goes to createDebtCheckerApi together with the client.
     */
    public static DebtCheckerApi provide(UinBillShowcaseModule module, OkHttpClient client, HostConfig api) {
        return f_2.f(module.createDebtCheckerApi(client, api));
    }

    private final UinBillShowcaseModule module;
    private final a_2<OkHttpClient> clientProvider;
    private final a_2<HostConfig> apiProvider;

    @Override
    public DebtCheckerApi get() {
        return provide(this.module, this.clientProvider.get(), this.apiProvider.get());
    }

    public UinBillGalvaZoFactory(UinBillShowcaseModule module, a_2<OkHttpClient> clientProvider, a_2<HostConfig> apiProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.apiProvider = apiProvider;
    }
}
