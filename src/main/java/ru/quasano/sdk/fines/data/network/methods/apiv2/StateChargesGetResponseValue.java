/*
 * Immutable holder under StateChargesGetResponse that stores the optional items, partial result
 * and error, with null-aware equality, hashing and text form. It also holds the builder
 * implementation that StateChargesGetResponse.builder returns.
 */
package ru.quasano.sdk.fines.data.network.methods.apiv2;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class StateChargesGetResponseValue extends StateChargesGetResponse {
    private final List<Item> items;
    private final PartialResult partialResult;
    private final ResponseError error;

    /**
     * There are no null checks because every part is optional, so a response with all three parts
     * null is accepted.
     */
    StateChargesGetResponseValue(@Nullable List<Item> items, @Nullable PartialResult partialResult, @Nullable ResponseError error) {
        this.items = items;
        this.partialResult = partialResult;
        this.error = error;
    }

    @Override
    @Nullable
    @SerializedName(value = "error"
            , alternate = {}
    )
    public ResponseError getError() {
        return this.error;
    }

    @Override
    @Nullable
    @SerializedName(value = "items"
            , alternate = {}
    )
    public List<Item> getItems() {
        return this.items;
    }

    @Override
    @Nullable
    @SerializedName(value = "result"
            , alternate = {}
    )
    public PartialResult getResult() {
        return this.partialResult;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof StateChargesGetResponse) {
            StateChargesGetResponse that = (StateChargesGetResponse) o;
            // A part matches when both sides are null or the stored value equals the other side's
            // getter result. Reading through getters lets any StateChargesGetResponse subclass
            // compare equal.
            return (this.items == null ? that.getItems() == null : this.items.equals(that.getItems())) && (this.partialResult == null ? that.getResult() == null : this.partialResult.equals(that.getResult())) && (this.error == null ? that.getError() == null : this.error.equals(that.getError()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for items, result and error in that order, multiplies by 1000003 and
        // then XORs in that part's hash, using 0 for null. With all three parts null, the result
        // is 1000003 cubed, wrapped by int overflow.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.items == null ? 0 : this.items.hashCode();
        h$ *= 1000003;
        h$ ^= this.partialResult == null ? 0 : this.partialResult.hashCode();
        h$ *= 1000003;
        h$ ^= this.error == null ? 0 : this.error.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "StateChargesGetResponse{items=" + this.items + ", partialResult=" + this.partialResult + ", error=" + this.error + "}";
    }

    /**
     * Mutable builder in which each setter overwrites the previous value and returns the same
     * builder, so calls can be chained or repeated.
     */
    static class ResponseBuilderImpl extends StateChargesGetResponse.ResponseBuilder {
        private List<StateChargesGetResponse.Item> items;
        private PartialResult partialResult;
        private ResponseError error;

        ResponseBuilderImpl() {
        }

        @Override
        public StateChargesGetResponse.ResponseBuilder setItems(@Nullable List<StateChargesGetResponse.Item> items) {
            this.items = items;
            return this;
        }

        @Override
        public StateChargesGetResponse.ResponseBuilder setResult(@Nullable PartialResult partialResult) {
            this.partialResult = partialResult;
            return this;
        }

        @Override
        public StateChargesGetResponse.ResponseBuilder setError(@Nullable ResponseError error) {
            this.error = error;
            return this;
        }

        @Override
        public StateChargesGetResponse build() {
            // Passes items, result and error in the same order as this class's constructor; parts
            // that were never set go through as null.
            return new AutoValue_StateChargesGetResponse(this.items, this.partialResult, this.error);
        }
    }
}
