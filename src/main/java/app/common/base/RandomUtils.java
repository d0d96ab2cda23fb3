/*
 * Static helpers over one shared SecureRandom that hand out raw random bytes, a bounded int, or a
 * Base64 string built from a chosen number of random bytes.
 */
package app.common.base;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.security.SecureRandom;

import app.datetime.format.Base64Utils;

public final class RandomUtils {

    private static final SecureRandom random = new SecureRandom();

    @NonNull
    public static byte[] generateSeed(@IntRange(from = 1) int numBytes) {
        return random.generateSeed(numBytes);
    }

    @IntRange(from = 0)
    public static int nextInt(@IntRange(from = 1) int bound) {
        return random.nextInt(bound);
    }

    @NonNull
    public static String nextString(@IntRange(from = 1) int entropy) {
        return Base64Utils.encodeBase64(generateSeed(entropy));
    }
}
