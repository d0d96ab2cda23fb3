package ru.quasano.money.operationDetails.model

import com.google.gson.annotations.SerializedName

/**
 * Типы идентификаторов.
 */
enum class IdentifierType {

    /** Номер кошелька. */
    @SerializedName("Wallet")
    WALLET,

    /** Номер телефона. */
    @SerializedName("Phone")
    PHONE,

    /** Email-адрес. */
    @SerializedName("Email")
    EMAIL,

    /** Логин. */
    @SerializedName("Login")
    LOGIN
}
