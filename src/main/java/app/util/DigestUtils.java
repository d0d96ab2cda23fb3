/*
 * Static helpers: a SHA-256 digest encoded as URL-safe Base64, plus state and null checks that
 * throw with a stringified message.
 */
package app.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtils {

    public static String sha256Base64(byte[] plain) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            // Returns an empty string instead of throwing if the runtime lacks SHA-256.
            return "";
        }
        md.update(plain);
        byte[] digest = md.digest();
        // The 32-byte digest encodes to 43 characters: URL_SAFE swaps + and / for - and _,
        // NO_PADDING drops the trailing =, and NO_WRAP avoids line breaks.
        return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null" here.
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static <T> void requireNonNull(T obj, Object message) {
        if (obj == null) {
            // The message goes through String.valueOf, so any message type is accepted; a null
            // message stays null.
            throw new NullPointerException(message == null ? null : String.valueOf(message));
        }
    }

}
