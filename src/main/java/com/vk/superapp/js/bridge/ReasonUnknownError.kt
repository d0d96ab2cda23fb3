package com.vk.superapp.js.bridge

import com.google.gson.annotations.SerializedName

/**
 * Defaults pair code 1 with "Unknown error". Put extra detail in errorDescription and keep both
 * defaults.
 */
data class ReasonUnknownError(
    /**
     * Код ошибки, по умолчанию 1.
     */
    @SerializedName("error_code")
    val errorCode: Int = 1,

    /**
     * Описание ошибки, по умолчанию Unknown error.
     */
    @SerializedName("error_reason")
    val errorReason: String = "Unknown error",

    /**
     * Текстовое описание, опциональное поле.
     */
    @SerializedName("error_description")
    val errorDescription: String? = null
)
