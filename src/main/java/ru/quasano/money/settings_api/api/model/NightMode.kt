/*
 * Each constant reads from its PascalCase JSON name. MODE_NIGHT_NO is also the value
 * NightModeDeserializer substitutes for unreadable input.
 */
package ru.quasano.money.settings_api.api.model

import com.google.gson.annotations.SerializedName

/**
 * Enumeration of possible values for nightMode
 */
enum class NightMode {
    @SerializedName("ModeNightNo")
    MODE_NIGHT_NO,

    @SerializedName("ModeNightYes")
    MODE_NIGHT_YES,

    @SerializedName("ModeNightFollowSystem")
    MODE_NIGHT_FOLLOW_SYSTEM
}
