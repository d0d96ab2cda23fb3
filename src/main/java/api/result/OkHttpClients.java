/*
 * Builds OkHttp clients with 30-second read and connect timeouts, a pool that keeps up to 4 idle
 * connections for 10 minutes, and both plain and SSL redirects turned off. Optionally adds a
 * body-level logging interceptor that writes through AppLogger.
 */
package api.result;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.datetime.format.Preconditions;
import app.logging.AppLogger;

public final class OkHttpClients {

    /**
     * Created lazily and shared, so every builder passed to addLogging gets the same interceptor
     * instance.
     */
    private static okhttp3.Interceptor loggingInterceptor;

    public static void addLogging(@NonNull OkHttpClient.Builder builder) {
        Preconditions.requireNonNull(builder, "builder").addInterceptor(getLoggingInterceptor());
    }

    @NonNull
    public static OkHttpClient.Builder createClientBuilder() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .connectionPool(new okhttp3.ConnectionPool(4, 10, TimeUnit.MINUTES))
                .followSslRedirects(false)
                .followRedirects(false);
        return clientBuilder;
    }

    /**
     * Synchronized so that concurrent first calls cannot create two interceptors.
     */
    private static synchronized okhttp3.Interceptor getLoggingInterceptor() {
        if (loggingInterceptor == null) {
            loggingInterceptor = new HttpLoggingInterceptor(AppLogger::info)
                    .setLevel(HttpLoggingInterceptor.Level.BODY);
        }
        return loggingInterceptor;
    }

    @NonNull
    public static OkHttpClient createClient(boolean isDebug) {
        OkHttpClient.Builder clientBuilder = createClientBuilder();
        // Body-level logging writes full request and response bodies, and it is added only when
        // isDebug is true.
        if (isDebug) {
            addLogging(clientBuilder);
        }
        return clientBuilder.build();
    }
}
