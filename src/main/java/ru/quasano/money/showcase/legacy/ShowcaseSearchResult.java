package ru.quasano.money.showcase.legacy;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import ru.quasano.money.showcase.model.ShowcaseReference;

/**
 * One answer of the showcase search: references of the showcases that match the query.
 */
public class ShowcaseSearchResult {

    /**
     * found showcase references, null if the server sent none
     */
    @com.google.gson.annotations.SerializedName("result")
    public final List<ShowcaseReference> result;

    public ShowcaseSearchResult(@Nullable List<ShowcaseReference> result) {
        // A null list stays null; a non-null one is wrapped as a read-only view.
        this.result = result != null ? Collections.unmodifiableList(result) : null;
    }

    @Override
    public String toString() {
        return "ShowcaseSearchResult{" +
                "result=" + result +
                '}';
    }
}
