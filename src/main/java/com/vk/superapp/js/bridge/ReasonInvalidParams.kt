package com.vk.superapp.js.bridge

import com.google.gson.annotations.SerializedName

/**
 * Defaults pair code 5 with "Invalid params". Put detail in errorDescription, not in errorReason.
 */
data class ReasonInvalidParams(
    /**
     * Код ошибки, по умолчанию 5.
     */
    @SerializedName("error_code")
    val errorCode: Int = 5,

    /**
     * Описание ошибки, по умолчанию Invalid params.
     */
    @SerializedName("error_reason")
    val errorReason: String = "Invalid params",

    /**
     * Текстовое описание, опциональное поле.
     */
    @SerializedName("error_description")
    val errorDescription: String? = null
)
