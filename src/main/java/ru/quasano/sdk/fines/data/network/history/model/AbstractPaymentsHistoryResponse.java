/*
 * Holds one page of payment history, a required list of items plus a nullable after value, and
 * gives it value semantics: construction rejects a null list, and equals, hashCode and toString
 * use both properties. Equality goes through the PaymentsHistoryResponse getters, so an instance
 * can equal any other implementation with the same items and after.
 */
package ru.quasano.sdk.fines.data.network.history.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class AbstractPaymentsHistoryResponse extends PaymentsHistoryResponse {

    private final List<HistoryItem> items;
    private final String after;

    AbstractPaymentsHistoryResponse(
            List<HistoryItem> items,
            @Nullable String after) {
        // A null list fails here, at construction, because equals and hashCode later dereference
        // items without a check.
        if (items == null) {
            throw new NullPointerException("Null items");
        }
        this.items = items;
        this.after = after;
    }

    @SerializedName("items")
    @NonNull
    @Override
    public List<HistoryItem> getItems() {
        return items;
    }

    @SerializedName("after")
    @Nullable
    @Override
    public String getAfter() {
        return after;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PaymentsHistoryResponse) {
            PaymentsHistoryResponse that = (PaymentsHistoryResponse) o;
            return items.equals(that.getItems())
                    && (after == null ? that.getAfter() == null : after.equals(that.getAfter()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Starts from 1 and folds in each property by multiplying by 1000003 and XOR-ing its hash;
        // a null after adds 0, which agrees with equals treating two null afters as equal.
        h$ *= 1000003;
        h$ ^= items.hashCode();
        h$ *= 1000003;
        h$ ^= (after == null) ? 0 : after.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "PaymentsHistoryResponse{"
                + "items=" + items + ", "
                + "after=" + after
                + "}";
    }
}
