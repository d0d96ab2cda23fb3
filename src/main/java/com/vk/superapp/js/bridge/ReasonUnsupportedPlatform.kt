package com.vk.superapp.js.bridge

import com.google.gson.annotations.SerializedName

/**
 * Defaults pair code 6 with "Unsupported platform". Overriding only one of them breaks the
 * pairing.
 */
data class ReasonUnsupportedPlatform(
    /**
     * Код ошибки, по умолчанию 6.
     */
    @SerializedName("error_code")
    val errorCode: Int = 6,

    /**
     * Описание ошибки, по умолчанию Unsupported platform.
     */
    @SerializedName("error_reason")
    val errorReason: String = "Unsupported platform",

    /**
     * Текстовое описание, опциональное поле.
     */
    @SerializedName("error_description")
    val errorDescription: String? = null
)
