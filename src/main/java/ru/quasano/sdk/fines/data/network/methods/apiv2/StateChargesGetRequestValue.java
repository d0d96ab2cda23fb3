/*
 * Immutable holder for the get-charges request id that rejects null at construction and bases
 * equality, hashing and text form on that one string.
 */
package ru.quasano.sdk.fines.data.network.methods.apiv2;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

abstract class StateChargesGetRequestValue extends StateChargesGetRequest {
    private final String requestId;

    StateChargesGetRequestValue(String requestId) {
        // Refusing null here keeps equals and hashCode free of null checks.
        if (requestId == null) {
            throw new NullPointerException("Null requestId");
        } else {
            this.requestId = requestId;
        }
    }

    @Override
    @NonNull
    @SerializedName(value = "requestId"
    )
    public String getRequestId() {
        return this.requestId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof StateChargesGetRequest) {
            StateChargesGetRequest that = (StateChargesGetRequest) o;
            // Any StateChargesGetRequest with an equal id counts as equal, since the other side is
            // read through its getter rather than its field.
            return this.requestId.equals(that.getRequestId());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.requestId.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "StateChargesGetRequest{requestId=" + this.requestId + "}";
    }
}
