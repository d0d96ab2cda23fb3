/*
 * Immutable holder for the request id returned by a charges request, with equality, hashing and
 * text form based on that id alone.
 */
package ru.quasano.sdk.fines.data.network.methods.apiv2;

import com.google.gson.annotations.SerializedName;

abstract class StateChargesRequestResponseValue extends StateChargesRequestResponse {
    private final String requestId;

    StateChargesRequestResponseValue(String requestId) {
        // Null is refused at construction, so equals and hashCode can call methods on the id
        // without checks.
        if (requestId == null) {
            throw new NullPointerException("Null requestId");
        } else {
            this.requestId = requestId;
        }
    }

    @Override
    @SerializedName(
            value = "requestId",
            alternate = {}
    )
    public String getRequestId() {
        return this.requestId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof StateChargesRequestResponse) {
            StateChargesRequestResponse that = (StateChargesRequestResponse) o;
            return this.requestId.equals(that.getRequestId());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // XORs the id's hash with 1000003, so equal ids give equal hashes, as equals requires.
        return this.requestId.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "StateChargesRequestResponse{requestId=" + this.requestId + "}";
    }
}
