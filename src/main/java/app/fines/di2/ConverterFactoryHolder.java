/*
 * Keeps one Gson-backed Retrofit converter factory, created with a default Gson on first request
 * and reused by each later caller, such as the Retrofit builders in FinesApiServiceProvider.
 */
package app.fines.di2;

import com.google.gson.Gson;

import retrofit2.Converter;

public final class ConverterFactoryHolder {
    private static retrofit2.converter.gson.GsonConverterFactory converterFactory;

    public static Converter.Factory getConverterFactory() {
        if (converterFactory == null) {
            converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(new Gson());
        }

        return converterFactory;
    }
}
