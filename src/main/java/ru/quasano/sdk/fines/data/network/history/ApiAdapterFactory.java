/*
 * Points callers at the Gson adapter factory generated for this package's AutoValue models.
 */
package ru.quasano.sdk.fines.data.network.history;

import androidx.annotation.NonNull;

import com.google.gson.TypeAdapterFactory;

public abstract class ApiAdapterFactory implements TypeAdapterFactory {

    @NonNull
    public static TypeAdapterFactory newInstance() {
        return new AutoValueGson_ApiAdapterFactory();
    }
}
