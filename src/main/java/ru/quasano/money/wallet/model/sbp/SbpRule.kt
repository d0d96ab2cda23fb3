/*
 * Rule codes that Gson reads by their exact @SerializedName strings, e.g. "SbpRequestIdNotFound"
 * becomes SBP_REQUEST_ID_NOT_FOUND. The constants use upper snake case, so only these annotations
 * link them to the JSON strings.
 */
package ru.quasano.money.wallet.model.sbp

import com.google.gson.annotations.SerializedName

enum class SbpRule {
    @SerializedName("PhoneNotPresent")
    PHONE_NOT_PRESENT,
    @SerializedName("AlreadySet")
    ALREADY_SET,
    @SerializedName("SbpRequestIdNotFound")
    SBP_REQUEST_ID_NOT_FOUND,
    @SerializedName("SbpRequestIdNotValid")
    SBP_REQUEST_ID_NOT_VALID,
    @SerializedName("WrongConfirmationCode")
    WRONG_CONFIRMATION_CODE,
    @SerializedName("DefaultBankNotSet")
    DEFAULT_BANK_NOT_SET,
    @SerializedName("WrongCodeRequestLimitExceeded")
    WRONG_CODE_REQUEST_LIMIT_EXCEEDED,
    @SerializedName("RequestLimitExceeded")
    REQUEST_LIMIT_EXCEEDED,
    @SerializedName("LateConfirmation")
    LATE_CONFIRMATION
}
