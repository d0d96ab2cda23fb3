package api.result;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.datetime.format.Preconditions;
import app.logging.AppLog;

public final class OkHttpClients {

    /**
     * Created lazily and shared by every client that enables logging.
     */
    private static n6.u_2 loggingInterceptor;

    public static void addLogging(@NonNull OkHttpClient.Builder builder) {
        Preconditions.requireNonNull(builder, "builder").a(getLoggingInterceptor());
    }

    @NonNull
    public static OkHttpClient.Builder createClientBuilder() {
        // 30-second timeouts and a pool of up to 4 idle connections kept for 10 minutes.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .R(30, TimeUnit.SECONDS)
                .e(30, TimeUnit.SECONDS)
                .f(new n6.j_2(4, 10, TimeUnit.MINUTES))
                .j(false)
                .i(false);
        return clientBuilder;
    }

    /**
     * Synchronized so concurrent first calls still create a single interceptor.
     */
    private static synchronized n6.u_2 getLoggingInterceptor() {
        if (loggingInterceptor == null) {
            // Level BODY logs full request and response bodies, so createClient adds it only when
            // isDebug is true.
            loggingInterceptor = new HttpLoggingInterceptor(AppLog::info)
                    .d(HttpLoggingInterceptor.Level.BODY);
        }
        return loggingInterceptor;
    }

    @NonNull
    public static OkHttpClient createClient(boolean isDebug) {
        OkHttpClient.Builder clientBuilder = createClientBuilder();
        if (isDebug) {
            addLogging(clientBuilder);
        }
        return clientBuilder.c();
    }
}
