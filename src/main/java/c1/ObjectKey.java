/*
 * Glide cache key whose in-memory identity follows the wrapped object's equals and hashCode, while
 * its disk digest follows the object's toString.
 */
package c1;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * Wraps an arbitrary object and performs equality and hash code checks based on the object wrapped.
 */
public final class ObjectKey implements Key {
    private final Object object;

    public ObjectKey(@NonNull Object key) {
        // checkNotNull throws on null, so object is never null in the methods below.
        this.object = Preconditions.checkNotNull(key);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Bytes come from toString in Key's CHARSET, so two unequal objects with the same text
        // share a disk cache entry.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;

            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                + "object=" + object
                + '}';
    }
}
