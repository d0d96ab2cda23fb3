package com.yandex.money.api.jws;

import androidx.annotation.NonNull;

/**
 * The "iss" claim of signed requests: who issued the signature.
 */
public final class IssuerClaim {

    @NonNull
    public final String value;

    private IssuerClaim(@NonNull String value) {
        this.value = value;
    }

    /**
     * @param clientId id of the application, which signs as the issuer
     */
    @NonNull
    public static IssuerClaim fromClientId(@NonNull String clientId) {
        return new IssuerClaim(clientId);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof IssuerClaim && value.equals(((IssuerClaim) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "IssuerClaim{" + value + '}';
    }
}
