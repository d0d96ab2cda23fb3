/*
 * A LongSparseArray that can be frozen: after lock(), put and append throw IllegalStateException.
 * The lock is one-way, and only these two methods check it.
 */
package ru.quasano.money.utils;

import androidx.collection.LongSparseArray;

public final class IndexedMap<E> extends LongSparseArray<E> {
    private boolean locked;

    public IndexedMap(int initialCapacity) {
        super(initialCapacity);
    }

    private void checkNotLocked() {
        if (locked) {
            throw new IllegalStateException("array is locked");
        }
    }

    @Override
    public void append(long key, E value) {
        checkNotLocked();
        super.append(key, value);
    }

    public void lock() {
        this.locked = true;
    }

    @Override
    public void put(long key, E value) {
        checkNotLocked();
        super.put(key, value);
    }
}
