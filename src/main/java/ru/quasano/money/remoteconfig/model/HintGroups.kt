package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.remoteconfig.deserializer.HintGroupsDeserializer

/**
 * Hint groups of the remote config by group name; the annotated adapter reads them from the
 * stored JSON array.
 */
@JsonAdapter(HintGroupsDeserializer::class)
data class HintGroups(
    val hintGroups: Map<String, HintGroup>
)
