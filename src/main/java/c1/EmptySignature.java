package c1;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A key that doesn't mutate the provided {@link MessageDigest}.
 */
public final class EmptySignature implements Key {

    /**
     * A single instance with identity equality is enough, since only one exists.
     */
    private static final EmptySignature b = new EmptySignature();

    private EmptySignature() {
    }

    /**
     * Returns a singleton instance of EmptySignature.
     */
    @NonNull
    public static EmptySignature c() {
        return b;
    }

    /**
     * Contributes no bytes, leaving the digest exactly as it was before this call.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
