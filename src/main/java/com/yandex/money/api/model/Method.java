package com.yandex.money.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Way a payment scheme or instrument charges its source.
 */
public enum Method {
    @SerializedName("wallet")
    WALLET,
    @SerializedName("bank-card")
    BANK_CARD
}
