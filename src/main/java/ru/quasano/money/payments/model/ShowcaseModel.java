/*
 * Showcase entry read by Gson. It combines the logo and background kept by AbstractShowcase with a
 * list of ids under the JSON key scids.
 */
package ru.quasano.money.payments.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.quasano.money.banks.model.Background;

public final class ShowcaseModel extends AbstractShowcase {

    @SerializedName("scids")
    @NonNull
    public final List<Long> scids;

    public ShowcaseModel(
            @NonNull List<Long> scids,
            @NonNull Background background,
            @NonNull AbstractShowcase.Logo logo
    ) {
        // The logo and background go to the superclass; only the id list is kept here.
        super(logo, background);
        this.scids = scids;
    }
}
