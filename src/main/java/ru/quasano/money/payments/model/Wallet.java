/*
 * Represents the wallet as a payment source together with a flag saying whether it is allowed.
 * Every instance reports the same fixed id, which the payment instrument code matches to recognise
 * wallets.
 */
package ru.quasano.money.payments.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import oauth.scope.Identifiable;

@SuppressWarnings("unused")
public class Wallet implements Identifiable {

    /**
     * PaymentInstrument.Factory matches this id to tell wallets apart from cards.
     */
    public final static String ID = "wallet";

    @SerializedName("allowed")
    public final boolean allowed;

    public Wallet(boolean allowed) {
        this.allowed = allowed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Wallet wallet = (Wallet) o;
        // Equality rests only on allowed, because the id is the same for every instance.
        return allowed == wallet.allowed;
    }

    @NonNull
    @Override
    public String getId() {
        return ID;
    }

    @Override
    public int hashCode() {
        // Gives 1 or 0, consistent with equals comparing only allowed.
        return allowed ? 1 : 0;
    }

    @Override
    public String toString() {
        return "Wallet{" +
                "allowed=" + allowed +
                '}';
    }
}
