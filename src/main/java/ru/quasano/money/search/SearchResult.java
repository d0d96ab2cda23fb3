/*
 * Immutable pairing of a result category with its item list, as built for operations by
 * OperationSearchSource.
 */
package ru.quasano.money.search;

import androidx.annotation.NonNull;

import java.util.List;

public final class SearchResult<T> {

    @NonNull
    public final Type type;

    @NonNull
    public final List<T> items;

    SearchResult(@NonNull final Type type, @NonNull final List<T> items) {
        this.type = type;
        this.items = items;
    }

    /**
     * Unchecked cast: the element type of the list is not checked at runtime.
     */
    @NonNull
    public static <T1> SearchResult<T1> cast(@NonNull SearchResult r) {
        //noinspection unchecked
        return (SearchResult<T1>) r;
    }

    @NonNull
    public List<T> getItems() {
        return items;
    }

    public enum Type { OPERATIONS, SHOWCASES, CATEGORIES, FAVORITES }
}
