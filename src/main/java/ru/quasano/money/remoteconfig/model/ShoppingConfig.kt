/*
 * Gson model pairing two Boolean flags with two nested FeatureEnableSettings objects, each read
 * from the JSON key of the same name.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class ShoppingConfig(
    @SerializedName("featureEnabled")
    val featureEnabled: Boolean,
    @SerializedName("shopsLegoFeatureEnabled")
    val shopsLegoFeatureEnabled: Boolean,
    @SerializedName("shoppingFeature")
    val shoppingFeature: FeatureEnableSettings,
    @SerializedName("shopsLegoFeature")
    val shopsLegoFeature: FeatureEnableSettings
)
