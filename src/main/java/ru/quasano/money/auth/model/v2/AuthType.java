/*
 * Lists the authentication types, each written to and read from JSON by Gson under its
 * SerializedName, such as Sms or Totp.
 */
package ru.quasano.money.auth.model.v2;

import com.google.gson.annotations.SerializedName;

public enum AuthType {
    @SerializedName("Emergency")
    EMERGENCY,

    @SerializedName("OauthToken")
    OAUTH_TOKEN,

    @SerializedName("Password")
    PASSWORD,

    @SerializedName("Push")
    PUSH,

    @SerializedName("Sms")
    SMS,

    @SerializedName("Totp")
    TOTP
}
