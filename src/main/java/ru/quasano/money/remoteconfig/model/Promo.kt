/*
 * One onboarding promo as read from JSON: title, subtitle, button label and target url are
 * declared non-null, while iconUrl may be absent.
 */
package ru.quasano.money.remoteconfig.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Promo(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("buttonTitle")
    val buttonTitle: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("iconUrl")
    val iconUrl: String?
) : Parcelable
