/*
 * Models a package choice of an issuance option as a sealed hierarchy whose JSON is read through a
 * custom deserializer.
 */
package app.cards.issuance2

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.cards.api.issuance.deserializer.PackageOptionDeserializer
import ru.quasano.money.cards.api.issuance.model.PackageType

/**
 * Gson uses PackageOptionDeserializer wherever a PackageOption is read, including each element of
 * IssuanceOption.packages.
 */
@JsonAdapter(PackageOptionDeserializer::class)
sealed class PackageOption {
    /**
     * The only subclass holds a package type with openedRenreMex, availableCurrencies and
     * preselectedAvailableCurrencies string lists.
     */
    data class MultiCurrencyPackageOption(
        @SerializedName("type")
        val type: PackageType,
        @SerializedName("openedRenreMex")
        val openedRenreMex: List<String>,
        @SerializedName("availableCurrencies")
        val availableCurrencies: List<String>,
        @SerializedName("preselectedAvailableCurrencies")
        val preselectedAvailableCurrencies: List<String>
    ) : PackageOption()
}
