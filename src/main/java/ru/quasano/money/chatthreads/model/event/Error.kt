/*
 * Error reasons carried by an event and read from JSON through Gson. Gson turns a string that
 * matches none of these names into null, so UNKNOWN appears only when code assigns it or the JSON
 * holds that exact name.
 */
package ru.quasano.money.chatthreads.model.event

import com.google.gson.annotations.SerializedName

/**
 * Причина ошибки.
 */
enum class Error {
    /**
     * The annotation fixes the wire string, so renaming a constant keeps its JSON form as long as
     * the annotation value stays.
     */
    @SerializedName("ACCESS_DENIED")
    ACCESS_DENIED,

    @SerializedName("APP_PACKAGE_NOT_FOUND")
    APP_PACKAGE_NOT_FOUND,

    @SerializedName("BAD_PARAMETERS")
    BAD_PARAMETERS,

    @SerializedName("DATA_ACCESS_ERROR")
    DATA_ACCESS_ERROR,

    @SerializedName("DEVICE_ERROR")
    DEVICE_ERROR,

    @SerializedName("DEVICE_ADDRESS_INVALID")
    DEVICE_ADDRESS_INVALID,

    @SerializedName("DEVICE_ADDRESS_TEMPORARY_BLOCKED")
    DEVICE_ADDRESS_TEMPORARY_BLOCKED,

    @SerializedName("DEVICE_ADDRESS_NOT_FOUND")
    DEVICE_ADDRESS_NOT_FOUND,

    @SerializedName("INTERNAL_SERVER_ERROR")
    INTERNAL_SERVER_ERROR,

    @SerializedName("PROVIDER_UID_NOT_FOUND")
    PROVIDER_UID_NOT_FOUND,

    @SerializedName("PROVIDER_UID_LOCKED")
    PROVIDER_UID_LOCKED,

    @SerializedName("PUSH_ADDRESS_INVALID")
    PUSH_ADDRESS_INVALID,

    @SerializedName("SUBSCRIPTION_DISABLED")
    SUBSCRIPTION_DISABLED,

    /**
     * Неизвестная ошибка.
     */
    UNKNOWN;
}
