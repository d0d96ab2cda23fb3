/*
 * Builds and caches one Retrofit client for the payment history API and supplies its HTTP auth and
 * JSON setup. getService picks a base URL from SDK state the first time it is called. It adds an
 * interceptor that attaches the stored passport token, and registers a Gson with an ISO 8601 Date
 * adapter plus the generated model adapter factory. reset clears the cache so the next getService
 * call rebuilds the client from current settings. Both methods share a lock, so a rebuild cannot
 * interleave with a read.
 */
package ru.quasano.sdk.fines.data.network.history;

import android.text.TextUtils;

import app.checkout.SdkPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import datetime.DateTime;
import com.yandex.money.api.time.Iso8601Format;

import retrofit2.converter.gson.GsonConverterFactory;

import fines.history.api.FinesHttpClient;
import fines.history.api.FinesPaymentHistoryApi;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

import ru.quasano.sdk.fines.YooFinesSDK;

import app.fines.di2.CallAdapterFactoryProvider;

public final class HistoryMethodsHolder {

    /**
     * Set only inside getService and cleared only by reset, both synchronized on the class.
     */
    private static FinesPaymentHistoryApi service;

    /**
     * The interceptor runs on every request, so it picks up token changes without a rebuild of the
     * client.
     */
    private static Response authInterceptor(Interceptor.Chain chain) throws IOException {
        final String token = SdkPreferences.getInstance().getPassportToken();
        final Request.Builder builder = chain.request().newBuilder();

        // With an empty or missing token the request goes out with no auth header at all.
        if (!TextUtils.isEmpty(token)) {
            // The header name depends on this flag: false sends Passport-Authorization, true sends
            // Authorization, and both carry the same Bearer value.
            if (!YooFinesSDK.sendMetrics)
                builder.addHeader("Passport-Authorization", "Bearer " + token);
            else
                builder.addHeader("Authorization", "Bearer " + token);
        }
        return chain.proceed(builder.build());
    }

    /**
     * Lazily builds the client on first use. Later calls return the cached instance even if the
     * token provider or stored host changes, until reset is called.
     */
    public static synchronized FinesPaymentHistoryApi getService() {
        if (service == null) {
            String base;
            // Base URL priority: the token provider's value, then the stored host when
            // isUseCustomFont is set, then the built-in default.
            if (YooFinesSDK.tokenProvider != null) {
                base = YooFinesSDK.tokenProvider.getValue();
            } else {
                if (SdkPreferences.getInstance().isUseCustomFont()) {
                    base = SdkPreferences.getInstance().getHost();
                    if (!base.endsWith("/")) {
                        base = base.trim() + "/";
                    }
                } else {
                    base = "https://payments.example/";
                }
            }
            service = new Retrofit.Builder()
                .baseUrl(base)
                .client(FinesHttpClient.getInstance().newBuilder().addInterceptor(chain -> authInterceptor(chain)).build())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(CallAdapterFactoryProvider.create())
                .build()
                .create(FinesPaymentHistoryApi.class);
        }
        return service;
    }

    /**
     * The explicit Date adapter takes priority over the factory for Date, and every model type
     * goes through the generated factory.
     */
    private static Gson createGson() {
        return new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateTypeAdapter())
            .registerTypeAdapterFactory(ApiAdapterFactory.newInstance())
            .create();
    }

    /**
     * Takes the same lock as getService, so a reset cannot land halfway through a build.
     */
    public static synchronized void reset() {
        service = null;
    }

    /**
     * Converts java.util.Date to and from ISO 8601 strings through the Iso8601Format helper.
     */
    public static class DateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

        private Date parseDate(JsonElement json) {
            try {
                return Iso8601Format.parse(json.getAsString()).toDate();
            } catch (Exception e) {
                // Any parse failure is rethrown as JsonSyntaxException carrying the raw text, so
                // Gson reports it as malformed JSON.
                throw new JsonSyntaxException(json.getAsString(), e);
            }
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Objects, arrays and JSON null elements are rejected before parsing is attempted.
            if (!(json instanceof JsonPrimitive)) {
                throw new JsonParseException("The date should be a string value");
            }

            // Only the exact Date class is accepted; any other requested type fails with
            // IllegalArgumentException.
            if (typeOfT == Date.class) {
                return parseDate(json);
            } else {
                throw new IllegalArgumentException(this.getClass() + " cannot deserialize to " + typeOfT);
            }
        }

        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            // Serializing converts through DateTime so the output uses the same ISO 8601 format
            // the parser reads.
            String s = Iso8601Format.format(DateTime.from(src));
            return new JsonPrimitive(s);
        }
    }

}
