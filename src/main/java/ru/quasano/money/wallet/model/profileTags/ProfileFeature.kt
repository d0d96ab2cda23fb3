/*
 * A profile feature flag that Gson reads from "NoTopUpBalance".
 */
package ru.quasano.money.wallet.model.profileTags

import com.google.gson.annotations.SerializedName

enum class ProfileFeature {
    @SerializedName("NoTopUpBalance")
    NoTopUpBalance
}
