package com.vk.superapp.js.bridge

import com.google.gson.annotations.SerializedName

/**
 * Defaults pair code 4 with "User denied". Put detail in errorDescription, which may stay null.
 */
data class ReasonUserDenied(
    /**
     * Код ошибки, по умолчанию 4.
     */
    @SerializedName("error_code")
    val errorCode: Int = 4,

    /**
     * Причина ошибки, по умолчанию User denied.
     */
    @SerializedName("error_reason")
    val errorReason: String = "User denied",

    /**
     * Текстовое описание, опциональное поле.
     */
    @SerializedName("error_description")
    val errorDescription: String? = null
)
