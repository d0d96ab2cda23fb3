package com.yandex.money.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * State of the phone number linked to a wallet.
 */
public enum LinkedPhoneState {
    /**
     * A confirmed phone number is linked to the wallet.
     */
    @SerializedName("active")
    ACTIVE,
    /**
     * No phone number is linked to the wallet.
     */
    @SerializedName("none")
    NONE
}
