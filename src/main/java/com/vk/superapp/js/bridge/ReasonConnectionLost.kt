package com.vk.superapp.js.bridge

import com.google.gson.annotations.SerializedName

/**
 * Defaults pair code 3 with "Connection lost". Overriding only one of them breaks the pairing.
 */
data class ReasonConnectionLost(
    /**
     * Код ошибки, по умолчанию 3.
     */
    @SerializedName("error_code")
    val errorCode: Int = 3,

    /**
     * Описание ошибки, по умолчанию Connection lost.
     */
    @SerializedName("error_reason")
    val errorReason: String = "Connection lost",

    /**
     * Текстовое описание, опциональное поле.
     */
    @SerializedName("error_description")
    val errorDescription: String? = null
)
