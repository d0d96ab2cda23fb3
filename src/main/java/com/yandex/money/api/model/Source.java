package com.yandex.money.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Source of funds of a payment scheme or instrument.
 */
public enum Source {
    @SerializedName("wallet")
    WALLET,
    @SerializedName("bank-card")
    BANK_CARD,
    /**
     * Payment from the balance of a mobile phone account.
     */
    @SerializedName("mobile-network-operator")
    MOBILE_NETWORK_OPERATOR,
    /**
     * Payment through a partner bank's own channel.
     */
    SBERBANK
}
