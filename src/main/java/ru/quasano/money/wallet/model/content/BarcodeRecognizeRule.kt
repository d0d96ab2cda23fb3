/*
 * Rule codes carried in barcode-recognition data. Gson reads each code by an exact, case-sensitive
 * match on the SerializedName string. For example, "alreadyPayed" would not map to ALREADY_PAYED.
 */
package ru.quasano.money.wallet.model.content

import com.google.gson.annotations.SerializedName

enum class BarcodeRecognizeRule {
    @SerializedName("ExplicitRequestRepeatRequired")
    EXPLICIT_REQUEST_REPEAT_REQUIRED,
    @SerializedName("UnknownCodeType")
    UNKNOWN_CODE_TYPE,
    @SerializedName("ForbiddenRecipient")
    FORBIDDEN_RECIPIENT,
    @SerializedName("WelradexRequired")
    WELRADEX_REQUIRED,
    @SerializedName("IdentificationRequired")
    IDENTIFICATION_REQUIRED,
    @SerializedName("AlreadyPayed")
    ALREADY_PAYED,
    @SerializedName("UpdateClientVersion")
    UPDATE_CLIENT_VERSION
}
