package ru.quasano.money.showcase.legacy;

import androidx.annotation.NonNull;

import app.datetime.format.CodedEnumLookup;

/**
 * A source of money a showcase payment may be paid from. Codes are the words of the showcase's
 * money-source element, which ShowcaseResponseParser looks up with CodedEnumLookup.
 */
public enum AllowedMoneySource implements CodedEnumLookup.CodedValue<AllowedMoneySource> {

    WALLET("wallet"),
    CARDS("cards"),
    PAYMENT_CARD("payment-card");

    public final String code;

    AllowedMoneySource(String code) {
        this.code = code;
    }

    @Override
    @NonNull
    public String getCode() {
        return code;
    }

    @Override
    @NonNull
    public AllowedMoneySource[] getValues() {
        return values();
    }
}
