/*
 * Lists how a transfer source is confirmed, each JSON name matched to a constant by Gson.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

enum class SourceConfirmType {
    @SerializedName("AppToApp")
    APP_TO_APP,

    @SerializedName("WebToApp")
    WEB_TO_APP,

    @SerializedName("MobileWebToApp")
    MOBILE_WEB_TO_APP
}
