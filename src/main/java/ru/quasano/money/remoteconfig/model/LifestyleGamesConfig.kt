/*
 * Gson builds this class through LifestyleGamesConfigDeserializer, which @JsonAdapter names,
 * instead of reading the games field by reflection.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(LifestyleGamesConfigDeserializer::class)
data class LifestyleGamesConfig(
    @SerializedName("games") val games: List<LifestyleGame>
)
