package com.vk.superapp.js.bridge

import com.google.gson.annotations.SerializedName

/**
 * Defaults pair code 11 with "Access denied". Changing only one of them leaves a code and reason
 * that disagree.
 */
data class ReasonAccessDenied(
    /**
     * Код ошибки, по умолчанию 11.
     */
    @SerializedName("error_code")
    val errorCode: Int = 11,

    /**
     * Описание ошибки, по умолчанию Access denied.
     */
    @SerializedName("error_reason")
    val errorReason: String = "Access denied",

    /**
     * Текстовое описание, опциональное поле.
     */
    @SerializedName("error_description")
    val errorDescription: String? = null
)
