package app.fines.di2;

import com.google.gson.Gson;

import retrofit2.Converter;

/**
 * Lazily creates one Gson-backed converter factory shared by the Retrofit services.
 */
public final class ConverterFactoryHolder {
    private static d8.a_2 converterFactory;

    public static Converter.Factory getConverterFactory() {
        if (converterFactory == null) {
            converterFactory = d8.a_2.b(new Gson());
        }

        return converterFactory;
    }
}
