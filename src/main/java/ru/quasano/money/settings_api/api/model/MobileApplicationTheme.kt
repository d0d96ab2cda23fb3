/*
 * Parcelable holder for the night mode and selected theme read from JSON. Each field goes through
 * its own deserializer, which turns unreadable values into a default. Both stay nullable, because
 * a missing key or a JSON null never reaches those deserializers.
 */
package ru.quasano.money.settings_api.api.model

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import ru.quasano.money.settings_api.api.deserializer.NightModeDeserializer
import ru.quasano.money.settings_api.api.deserializer.ThemeTypeAdapter

@Parcelize
data class MobileApplicationTheme(
    /**
     * Режим ночной темы.
     */
    @SerializedName("nightMode")
    @JsonAdapter(NightModeDeserializer::class)
    val nightMode: NightMode?,

    /**
     * Используемая тема.
     */
    @SerializedName("selectedTheme")
    @JsonAdapter(ThemeTypeAdapter::class)
    val selectedTheme: Theme?
) : Parcelable
