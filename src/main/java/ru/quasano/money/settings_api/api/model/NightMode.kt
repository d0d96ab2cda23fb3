package ru.quasano.money.settings_api.api.model

import g3.c_2

/**
 * Enumeration of possible values for nightMode
 */
enum class NightMode {
    /**
     * Each annotation string is the value this constant is matched against.
     */
    @c_2("ModeNightNo")
    MODE_NIGHT_NO,

    @c_2("ModeNightYes")
    MODE_NIGHT_YES,

    @c_2("ModeNightFollowSystem")
    MODE_NIGHT_FOLLOW_SYSTEM
}
