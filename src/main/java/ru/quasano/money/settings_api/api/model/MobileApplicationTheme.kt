package ru.quasano.money.settings_api.api.model

import android.os.Parcelable
import g3.b_2
import g3.c_2
import kotlinx.parcelize.Parcelize
import ru.quasano.money.settings_api.api.deserializer.NightModeDeserializer
import ru.quasano.money.settings_api.api.deserializer.ThemeTypeAdapter

/**
 * Both fields are nullable even though their deserializers never return null, because either field
 * can be absent from the JSON.
 */
@Parcelize
data class MobileApplicationTheme(
    /**
     * Режим ночной темы.
     */
    @c_2("nightMode")
    @b_2(NightModeDeserializer::class)
    val nightMode: NightMode?,

    /**
     * Используемая тема.
     */
    @c_2("selectedTheme")
    @b_2(ThemeTypeAdapter::class)
    val selectedTheme: Theme?
) : Parcelable
