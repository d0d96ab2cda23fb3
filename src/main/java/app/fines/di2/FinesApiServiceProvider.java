/*
 * Creates the Retrofit FinesApi service on first use. It points the service at either a host
 * stored in SdkPreferences or a fixed payments host, and adds the shared OkHttp client, Gson
 * converter factory and call adapter factory. reset clears only the cached service, so a changed
 * preference takes effect on the next getService.
 */
package app.fines.di2;

import fines.api.FinesApi;

import app.checkout.SdkPreferences;

import retrofit2.Retrofit;

public final class FinesApiServiceProvider {

    private static FinesApi service;

    public static FinesApi getService() {
        if (service == null) {
            final String host;

            // The stored-host branch is chosen by isUseCustomFont.
            if (SdkPreferences.getInstance().isUseCustomFont()) {
                host = SdkPreferences.getInstance().getHost();
                // Retrofit needs a base URL that ends in '/'. A host without one is trimmed and
                // given a slash, so a trailing space is removed first; a host that already ends in
                // '/' is used untrimmed.
                service = new Retrofit.Builder()
                        .baseUrl(host.endsWith("/") ? host : host.trim() + "/")
                        .client(OkHttpClientHolder.getClient())
                        .addConverterFactory(ConverterFactoryHolder.getConverterFactory())
                        .addCallAdapterFactory(CallAdapterFactoryProvider.create())
                        .build()
                        .create(FinesApi.class);
            } else {
                host = "https://payments.example/";
                service = new Retrofit.Builder()
                        .baseUrl(host)
                        .client(OkHttpClientHolder.getClient())
                        .addConverterFactory(ConverterFactoryHolder.getConverterFactory())
                        .addCallAdapterFactory(CallAdapterFactoryProvider.create())
                        .build()
                        .create(FinesApi.class);
            }
        }

        return service;
    }

    public static void reset() {
        service = null;
    }
}
