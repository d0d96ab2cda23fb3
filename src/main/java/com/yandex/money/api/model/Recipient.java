package com.yandex.money.api.model;

import androidx.annotation.NonNull;

/**
 * Who a payment goes to: a payment pattern of the site, named by its id.
 */
public class Recipient {

    @NonNull
    public final String patternId;

    private Recipient(@NonNull String patternId) {
        this.patternId = patternId;
    }

    @NonNull
    public static Recipient fromPatternId(@NonNull String patternId) {
        return new Recipient(patternId);
    }
}
