package c1;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Key combining the app version signature with the night-mode bits of the current uiMode.
 */
public final class AndroidResourceSignature implements Key {
    private final int b;
    private final Key c;

    private AndroidResourceSignature(int uiMode, Key delegate) {
        this.b = uiMode;
        this.c = delegate;
    }

    /**
     * Returns a key built from the app version signature and the night-mode bits of the given {@link Context}.
     *
     * @param context Any {@code Context}.
     */
    @NonNull
    public static Key c(@NonNull Context context) {
        Key key = ApplicationVersionSignature.c(context);
        // Masking keeps only the night-mode bits, so a day/night switch changes the key while
        // other uiMode bits do not.
        int flags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new AndroidResourceSignature(flags, key);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        c.updateDiskCacheKey(messageDigest);
        // The delegate's bytes come first, then b as 4 big-endian bytes. Keep this order, or
        // digests for equal keys will change.
        messageDigest.update(ByteBuffer.allocate(4).putInt(b).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof AndroidResourceSignature) {
            AndroidResourceSignature that = (AndroidResourceSignature) o;
            // equals and hashCode must use the same two fields.
            return b == that.b && c.equals(that.c);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(c, b);
    }
}
