package ru.quasano.money.payments.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.quasano.money.banks.model.Background;

/**
 * One category from the showcases JSON: an id and an optional list of long mccs values, plus the
 * logo and background inherited from AbstractShowcase.
 */
public final class CategoryModel extends AbstractShowcase {
    @NonNull
    @SerializedName("id")
    public final String id;

    @Nullable
    @SerializedName("mccs")
    public final List<Long> mccs;

    public CategoryModel(@NonNull final String id,
                         @Nullable final List<Long> mccs,
                         @NonNull final Background background,
                         @NonNull final Logo logo) {
        // Takes background before logo but passes them on as logo, background, which matches
        // AbstractShowcase's parameter order.
        super(logo, background);
        this.id = id;
        this.mccs = mccs;
    }
}
