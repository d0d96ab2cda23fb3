/*
 * Holds the bank list parsed from the JSON key "banks"; loadBanks builds it by calling
 * AssetJsonLoader.readJson on the path jsons/banks.json.
 */
package app.bank;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

import ru.quasano.money.banks.model.AssetJsonLoader;

public final class Banks {
    @com.google.gson.annotations.SerializedName("banks")
    @NonNull
    public List<Bank> banks;

    @NonNull
    public static Banks loadBanks(@NonNull Context context) {
        return AssetJsonLoader.readJson(context, Banks.class, "jsons/banks.json");
    }
}
