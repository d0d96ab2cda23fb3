/*
 * Root of the showcase list. loadFromResources parses the bundled asset jsons/showcases.json
 * through AssetJsonLoader, and the list is read from the JSON key showcases.
 */
package ru.quasano.money.payments.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.quasano.money.banks.model.AssetJsonLoader;

public final class Showcases {

    @SerializedName("showcases")
    @NonNull
    public final List<ShowcaseModel> showcases;

    private Showcases(@NonNull List<ShowcaseModel> showcases) {
        this.showcases = showcases;
    }

    @NonNull
    public static Showcases loadFromResources(@NonNull Context context) {
        // Reads and parses the asset on every call; nothing is cached in this class.
        return AssetJsonLoader.readJson(context, Showcases.class, "jsons/showcases.json");
    }
}
