/*
 * Immutable value holder for an error reply, keeping a non-null type string and a long retryAfter.
 * Equality, hashing and text form all use both fields.
 */
package ru.quasano.sdk.fines.data.network.methods.apiv2;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

abstract class ResponseErrorValue extends StateChargesGetResponse.ResponseError {
    private final String type;
    private final long retryAfter;

    ResponseErrorValue(String type, long retryAfter) {
        if (type == null) {
            throw new NullPointerException("Null type");
        } else {
            this.type = type;
            this.retryAfter = retryAfter;
        }
    }

    @Override
    @SerializedName(value = "retryAfter"
            , alternate = {}
    )
    public long getRetryAfter() {
        return this.retryAfter;
    }

    @Override
    @NonNull
    @SerializedName(value = "type"
            , alternate = {}
    )
    public String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof StateChargesGetResponse.ResponseError) {
            StateChargesGetResponse.ResponseError that = (StateChargesGetResponse.ResponseError) o;
            // Reads the other side through the getters of any ResponseError, so this instance
            // equals an instance of another subclass with the same type and retryAfter.
            return this.type.equals(that.getType()) && this.retryAfter == that.getRetryAfter();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.type.hashCode();
        h$ *= 1000003;
        // Folds the 64-bit value into 32 bits by XORing its high half into its low half. For
        // example, retryAfter 5 gives 5, and 4294967296 (only bit 32 set) gives 1.
        h$ ^= (int) (this.retryAfter >>> 32 ^ this.retryAfter);
        return h$;
    }

    @Override
    public String toString() {
        return "ResponseError{type=" + this.type + ", retryAfter=" + this.retryAfter + "}";
    }
}
