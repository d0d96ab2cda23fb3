package ru.quasano.money.auth.model

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName values "aux" and "main" are the wire strings for the token kind.
 */
enum class TokenType {
    @SerializedName("aux") AUX,
    @SerializedName("main") MAIN
}
