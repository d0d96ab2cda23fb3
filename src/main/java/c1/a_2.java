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
public final class a_2 implements Key {
    private final int nightMode;
    private final Key applicationVersion;

    private a_2(int uiMode, Key delegate) {
        this.nightMode = uiMode;
        this.applicationVersion = delegate;
    }

    /**
     * Returns a key built from the app version signature and the night-mode bits of the given {@link Context}.
     *
     * @param context Any {@code Context}.
     */
    @NonNull
    public static Key c(@NonNull Context context) {
        Key key = b_2.c(context);
        // Masking keeps only the night-mode bits, so a day/night switch changes the key while
        // other uiMode bits do not.
        int flags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new a_2(flags, key);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        applicationVersion.updateDiskCacheKey(messageDigest);
        // The delegate's bytes come first, then nightMode as 4 big-endian bytes. Keep this order, or
        // digests for equal keys will change.
        messageDigest.update(ByteBuffer.allocate(4).putInt(nightMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof a_2) {
            a_2 that = (a_2) o;
            // equals and hashCode must use the same two fields.
            return nightMode == that.nightMode && applicationVersion.equals(that.applicationVersion);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(applicationVersion, nightMode);
    }
}
