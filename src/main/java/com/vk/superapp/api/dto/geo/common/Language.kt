package com.vk.superapp.api.dto.geo.common

import com.google.gson.annotations.SerializedName

/**
 *  Язык, в котором возвращается ответ.
 */
public enum class Language {
    /**
     * The wire value is a full locale tag, not the constant name.
     */
    @SerializedName("ru-RU")
    RU,

    @SerializedName("en-EN")
    EN
}
