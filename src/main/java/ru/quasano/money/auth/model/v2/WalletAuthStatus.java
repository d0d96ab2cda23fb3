/*
 * Status of a wallet authentication, read from JSON as AuthRequired, Refused or Success.
 */
package ru.quasano.money.auth.model.v2;

import com.google.gson.annotations.SerializedName;

public enum WalletAuthStatus {
    @SerializedName("AuthRequired")
    AUTH_REQUIRED,

    @SerializedName("Refused")
    REFUSED,

    @SerializedName("Success")
    SUCCESS
}
