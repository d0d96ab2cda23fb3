package util;

import android.util.SparseIntArray;

import androidx.annotation.AnyRes;

/**
 * Map from int keys, such as style constants, to resource ids. It is filled once, then sealed:
 * after {@link #seal()} it is read-only and {@link #put(int, int)} throws. A key without an entry
 * gives 0, the id of no resource.
 */
public final class ResourceMap {

    private final SparseIntArray entries;
    private boolean sealed;

    public ResourceMap(int initialCapacity) {
        entries = new SparseIntArray(initialCapacity);
    }

    public void put(int key, @AnyRes int resId) {
        if (sealed) {
            throw new IllegalStateException("ResourceMap is sealed");
        }
        entries.put(key, resId);
    }

    public void seal() {
        sealed = true;
    }

    @AnyRes
    public int get(int key) {
        return entries.get(key);
    }
}
