package app.fines.di2;

import app.checkout.SdkPreferences;
import app.user.login.InfoApi;

import retrofit2.Retrofit;

/**
 * Lazily builds one user info service on the host chosen as for the other fines services: the
 * stored host when the preference is set, else the default one.
 */
public final class InfoApiHolder {

    private static InfoApi service;

    public static InfoApi getInstance() {
        if (service == null) {
            String host;
            if (SdkPreferences.getInstance().isUseCustomFont()) {
                host = SdkPreferences.getInstance().getHost();
                host = host.endsWith("/") ? host : host.trim() + "/";
            } else {
                host = "https://payments.example/";
            }
            service = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(OkHttpClientHolder.getClient())
                    .addConverterFactory(ConverterFactoryHolder.getConverterFactory())
                    .addCallAdapterFactory(CallAdapterFactoryProvider.create())
                    .build()
                    .create(InfoApi.class);
        }

        return service;
    }

    /**
     * Drops the service, so the next call builds it on the host stored then.
     */
    public static void reset() {
        service = null;
    }
}
