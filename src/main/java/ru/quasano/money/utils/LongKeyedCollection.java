/*
 * Keeps items in insertion order in a list and indexes them in a map by a key that a subclass
 * derives. Adding an item whose key is already present replaces the older item. Items with a null
 * key stay in the list only and cannot be removed by key.
 */
package ru.quasano.money.utils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class LongKeyedCollection<K, V> {
    @NonNull
    private final List<V> items = new LinkedList<>();
    @NonNull
    private final Map<K, V> map = new HashMap<>();

    protected LongKeyedCollection() {
    }

    protected LongKeyedCollection(@NonNull Collection<V> items) {
        this();
        addAllItems(items);
    }

    /**
     * For example, adding A (key 1), B (key 2) and then C (key 1) leaves [B, C]: the old item is
     * dropped and the new one goes to the end.
     */
    public final void addItem(@NonNull V item) {
        V removed = mapItem(item);
        items.remove(removed);
        items.add(item);
    }

    /**
     * The index applies after the replaced item has been removed, so positions past it have
     * already shifted down by one.
     */
    public final void addItem(@IntRange(from = 0) int index, @NonNull V item) {
        V removed = mapItem(item);
        items.remove(removed);
        items.add(index, item);
    }

    private V mapItem(@NonNull V item) {
        K key = getKey(item);
        if (key != null) {
            return map.put(key, item);
        } else {
            return null;
        }
    }

    public final void addAllItems(@NonNull Collection<V> items) {
        for (V item : items) {
            addItem(item);
        }
    }

    @Nullable
    protected abstract K getKey(@NonNull V item);

    public void clear() {
        items.clear();
        map.clear();
    }

    /**
     * Read-only views that reflect later changes to the collection.
     */
    @NonNull
    public final List<V> getItems() {
        return Collections.unmodifiableList(items);
    }

    @NonNull
    public final Map<K, V> getMap() {
        return Collections.unmodifiableMap(map);
    }

    @Nullable
    public final V remove(@NonNull K item) {
        V removed = map.remove(item);
        items.remove(removed);
        return removed;
    }
}
