package app.content

import com.google.gson.annotations.SerializedName

/**
 * Реквизиты счёта
 */
data class AccountDetailsResponse(
    @SerializedName("bankName")
    val bankName: String,
    @SerializedName("correspondentAccount")
    val correspondentAccount: String,
    @SerializedName("transferDescription")
    val transferDescription: String,
    @SerializedName("accountNumber")
    val accountNumber: String,
    @SerializedName("itn")
    val itn: String,
    @SerializedName("kpp")
    val kpp: String,
    @SerializedName("rcbic")
    val rcbic: String,
    @SerializedName("recipient")
    val recipient: String,
    @SerializedName("renreMexInfoLink")
    val renreMexInfoLink: String
)
