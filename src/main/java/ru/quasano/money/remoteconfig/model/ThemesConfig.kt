package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ThemesConfigDeserializer::class)
data class ThemesConfig(
    @SerializedName("themes")
    val themes: List<Theme>
) {

    /**
     * Scans the list linearly and stops at the first match; returns false for an empty list.
     */
    fun containsTheme(id: AdditionalThemeId): Boolean {
        return themes.any { it.id == id }
    }

}
