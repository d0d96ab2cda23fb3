/*
 * Lists card payment systems with, for each one, its JSON code, the abbreviation for its card
 * security code and how many digits that code has. getCode returns the display-style name field,
 * not the constant's identifier.
 */
package ru.quasano.money.account.models;

import androidx.annotation.NonNull;

import app.datetime.format.CodedEnumLookup;

import com.google.gson.annotations.SerializedName;

/**
 * Перечисление для определения платежной системы.
 */
public enum CardBrand implements CodedEnumLookup.CodedValue<CardBrand> {
    @SerializedName("VISA")
    VISA("VISA", "CVV2", 3),
    @SerializedName("MasterCard")
    MASTER_CARD("MasterCard", "CVC2", 3),
    @SerializedName("AmericanExpress")
    AMERICAN_EXPRESS("AmericanExpress", "CID", 4),
    @SerializedName("JCB")
    JCB("JCB", "CAV2", 3),
    @SerializedName("MIR")
    MIR("MIR", "CSC", 3),
    @SerializedName("UnionPay")
    UNION_PAY("UnionPay", "CVN2", 3),
    /**
     * This constant and the next three carry an empty abbreviation and a length of 0, unlike the
     * brands above.
     */
    @SerializedName("Maestro")
    MAESTRO("Maestro", "", 0),
    @SerializedName("Kortimilli")
    KORTIMILLI("Kortimilli", "", 0),
    @SerializedName("Elcart")
    ELCART("Elcart", "", 0),
    @SerializedName("ArCa")
    ARCA("ArCa", "", 0),
    /**
     * Unknown uses the abbreviation "CSC" with length 4.
     */
    @SerializedName("Unknown")
    UNKNOWN("Unknown", "CSC", 4);

    @NonNull
    public final String name;
    @NonNull
    public final String cscAbbr;
    public final int cscLength;

    CardBrand(@NonNull String name, @NonNull String abbr, int length) {
        this.name = name;
        cscAbbr = abbr;
        cscLength = length;
    }

    @NonNull
    @Override
    public String getCode() {
        // Returns the name field, for example "MasterCard" for MASTER_CARD, whereas the inherited
        // name() returns "MASTER_CARD".
        return name;
    }

    @NonNull
    @Override
    public CardBrand[] getValues() {
        return values();
    }
}
