package com.yandex.money.api.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Payment system of a bank card, as the payment API names it.
 */
public enum CardBrand {
    @SerializedName("VISA")
    VISA("VISA"),
    @SerializedName("MasterCard")
    MASTER_CARD("MasterCard"),
    @SerializedName("MIR")
    MIR("MIR"),
    @SerializedName("AmericanExpress")
    AMERICAN_EXPRESS("AmericanExpress"),
    @SerializedName("JCB")
    JCB("JCB"),
    @SerializedName("UnionPay")
    UNION_PAY("UnionPay"),
    @SerializedName("Maestro")
    MAESTRO("Maestro"),
    /**
     * Any brand the payment API reports that is not listed above.
     */
    @SerializedName("Unknown")
    UNKNOWN("Unknown");

    /**
     * Code of the brand on the wire, the same as its serialized name.
     */
    @NonNull
    public final String code;

    CardBrand(@NonNull String code) {
        this.code = code;
    }

    /**
     * Brand for a wire code; an absent or unrecognised code gives {@link #UNKNOWN}.
     */
    @NonNull
    public static CardBrand parse(@Nullable String code) {
        for (CardBrand brand : values()) {
            if (brand.code.equals(code)) {
                return brand;
            }
        }
        return UNKNOWN;
    }
}
