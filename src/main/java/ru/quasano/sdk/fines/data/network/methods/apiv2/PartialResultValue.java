/*
 * Immutable value holder for a partial result. It stores one non-null list of charge items and
 * returns it from getItems. equals, hashCode and toString depend on that list alone, so two
 * results with equal lists compare equal.
 */
package ru.quasano.sdk.fines.data.network.methods.apiv2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class PartialResultValue extends StateChargesGetResponse.PartialResult {
    private final List<StateChargesGetResponse.Item> items;

    PartialResultValue(List<StateChargesGetResponse.Item> items) {
        // A null list is rejected here, so getItems, equals and hashCode can use the field without
        // null checks.
        if (items == null) {
            throw new NullPointerException("Null items");
        } else {
            this.items = items;
        }
    }

    @Override
    @SerializedName(
            value = "items",
            alternate = {}
    )
    public List<StateChargesGetResponse.Item> getItems() {
        return this.items;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof StateChargesGetResponse.PartialResult) {
            StateChargesGetResponse.PartialResult that = (StateChargesGetResponse.PartialResult) o;
            return this.items.equals(that.getItems());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.items.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "PartialResult{items=" + this.items + "}";
    }
}
