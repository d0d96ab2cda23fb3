/*
 * Holds a result list, a title string resource, an item factory and a click listener, and produces
 * display rows by delegating to the factory whenever createItems is called.
 */
package search2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import adapter.ClickableItem;

import java.util.List;
import java.util.function.Consumer;

public abstract class SearchResultConverter<T> {

    @NonNull
    private final List<T> items;

    @StringRes
    private final int titleRes;

    @NonNull
    private final ItemFactory<T> itemFactory;

    @NonNull
    private final Consumer<T> clickListener;

    SearchResultConverter(
            @NonNull List<T> items,
            @StringRes int titleRes,
            @NonNull ItemFactory<T> itemFactory,
            @NonNull Consumer<T> clickListener
    ) {
        this.items = items;
        this.titleRes = titleRes;
        this.itemFactory = itemFactory;
        this.clickListener = clickListener;
    }

    @NonNull
    public List<ClickableItem> createItems(@NonNull Context context) {
        // Each call builds a fresh list of rows from the same items; nothing is cached between
        // calls.
        return itemFactory.create(context, items, clickListener);
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }

    /**
     * Implementations receive the context, the stored items and the click listener, and must
     * return a non-null list of rows.
     */
    interface ItemFactory<T> {

        @NonNull
        List<ClickableItem> create(@NonNull Context context, @NonNull List<T> items, @NonNull Consumer<T> clickListener);
    }
}
