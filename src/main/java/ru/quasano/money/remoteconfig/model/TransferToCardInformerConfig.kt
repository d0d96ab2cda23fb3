/*
 * Gson-mapped remote settings for a transfer-to-card informer: an on/off flag plus an optional
 * message, button title and button URL.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class TransferToCardInformerConfig(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("message") val message: StringConfigResource?,
    @SerializedName("buttonTitle") val buttonTitle: StringConfigResource?,
    @SerializedName("buttonUrl") val buttonUrl: String?
)
