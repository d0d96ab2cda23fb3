/*
 * Top-level holder of payment categories, loaded from the bundled asset jsons/showcases.json,
 * whose categories key maps to the list of CategoryModel entries.
 */
package ru.quasano.money.payments.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.quasano.money.banks.model.AssetJsonLoader;

public final class Categories {
    @NonNull
    @SerializedName("categories")
    public final List<CategoryModel> categories;

    /**
     * Private, so code elsewhere gets instances through loadFromResources.
     */
    private Categories(@NonNull final List<CategoryModel> categories) {
        this.categories = categories;
    }

    @NonNull
    public static Categories loadFromResources(@NonNull final Context context) {
        return AssetJsonLoader.readJson(context, Categories.class, "jsons/showcases.json");
    }
}
