/*
 * Encodes and decodes Base64 with Android's Base64 class using NO_WRAP, so encoded text never
 * contains line breaks.
 */
package app.datetime.format;

import android.util.Base64;

import androidx.annotation.NonNull;

/**
 * Provides methods to encode/decode Base64 data
 */
public final class Base64Utils {

    @NonNull
    public static byte[] decodeBase64(@NonNull String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    @NonNull
    public static String encodeBase64(@NonNull byte[] dataToEncode) {
        return Base64.encodeToString(dataToEncode, Base64.NO_WRAP);
    }
}
