package com.vk.superapp.js.bridge

import com.google.gson.annotations.SerializedName

/**
 * Defaults pair code 9 with the background message. Overriding just the code or just the reason
 * leaves them disagreeing.
 */
data class ReasonActionCantUseInBackground(
    /**
     * Код ошибки, по умолчанию 9.
     */
    @SerializedName("error_code")
    val errorCode: Int = 9,

    /**
     * Описание ошибки, по умолчанию This action can not be performed in the background.
     */
    @SerializedName("error_reason")
    val errorReason: String = "This action can not be performed in the background",

    /**
     * Текстовое описание, опциональное поле.
     */
    @SerializedName("error_description")
    val errorDescription: String? = null
)
