/*
 * Base for showcase models read from JSON. Each carries a logo and a background, and the nested
 * Logo turns its stored drawable names into resource ids at runtime.
 */
package ru.quasano.money.payments.model;

import android.content.res.Resources;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import ru.quasano.money.banks.model.Background;

public abstract class AbstractShowcase {

    @NonNull
    @SerializedName("logo")
    public Logo logo;

    @NonNull
    @SerializedName("background")
    public Background background;

    /**
     * Package-private, so only subclasses in this package, such as CategoryModel, can call it.
     */
    AbstractShowcase(@NonNull final Logo logo, @NonNull final Background background) {
        this.logo = logo;
        this.background = background;
    }

    /**
     * Holds drawable names, not ids: form is required and list is optional.
     */
    public static final class Logo {
        @NonNull
        @SerializedName("form")
        public final String form;

        @Nullable
        @SerializedName("list")
        public final String list;

        public Logo(@NonNull final String form, @Nullable final String list) {
            this.form = form;
            this.list = list;
        }

        @DrawableRes
        private static int getIdentifier(@NonNull final Resources res,
                                         @SuppressWarnings("SameParameterValue") @NonNull final String packageName,
                                         @NonNull final String drawableName) {
            // Resources.getIdentifier returns 0 when no drawable of that name exists in the given
            // package.
            return res.getIdentifier(drawableName, "drawable", packageName);
        }

        @DrawableRes
        public int getFormIcon(@NonNull final Resources res, @NonNull final String packageName) {
            return getIdentifier(res, packageName, form);
        }

        @DrawableRes
        public int getListIcon(@NonNull final Resources res, @NonNull final String packageName) {
            // Returns 0 when no list name is set, the same value as a name that is not found, so
            // callers can treat 0 as no icon in both cases.
            return list != null ? getIdentifier(res, packageName, list) : 0;
        }
    }
}
