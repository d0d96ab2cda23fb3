/*
 * Builds one OkHttp client on first use and returns it to each caller, including the Retrofit
 * service and JWS API client providers.
 */
package app.fines.di2;

import java.util.concurrent.TimeUnit;

import fines.network.interceptor.AuthorizationInterceptor;

import okhttp3.OkHttpClient;

public final class OkHttpClientHolder {

    private static OkHttpClient sharedClient;

    public static OkHttpClient getClient() {
        if (sharedClient == null) {
            // Interceptors run in the order added, so HttpClientProvider's interceptor sees each
            // request before AuthorizationInterceptor. Connects time out after 15 s, reads and
            // writes after 60 s.
            OkHttpClient.Builder builder = new OkHttpClient()
                    .newBuilder()
                    .addInterceptor(HttpClientProvider.getInstance())
                    .addInterceptor(new AuthorizationInterceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true);

            // HttpClientConfigurer can still change the builder here, before build fixes the
            // configuration.
            HttpClientConfigurer.configure(builder);

            sharedClient = builder.build();
        }

        return sharedClient;
    }
}
