package ru.quasano.money.auth.model

import serialization.JsonName

/**
 * The JsonName values "aux" and "main" are the wire strings for the token kind.
 */
enum class TokenType {
    @JsonName("aux") AUX,
    @JsonName("main") MAIN
}
