/*
 * Stand-in for com.google.android.gms:play-services-tapandpay: the state of a card
 * token in the device wallet.
 */
package com.google.android.gms.tapandpay.issuer;

import androidx.annotation.NonNull;

public class TokenStatus {

    private final int tokenState;
    private final boolean selected;

    public TokenStatus(int tokenState, boolean selected) {
        this.tokenState = tokenState;
        this.selected = selected;
    }

    public int getTokenState() {
        return tokenState;
    }

    /** True when the token is the wallet's default card. */
    public boolean isSelected() {
        return selected;
    }

    @NonNull
    @Override
    public String toString() {
        return "TokenStatus(tokenState=" + tokenState + ", selected=" + selected + ")";
    }
}
