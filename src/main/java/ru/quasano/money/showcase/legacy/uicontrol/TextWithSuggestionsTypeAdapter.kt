/*
 * Converts TextWithSuggestionsControl to and from Gson JSON objects through the
 * ParameterControlTypeAdapter base, to which it supplies builder creation and model building.
 * Reading fills the suggestion fields into the builder and then lets the superclass read its own
 * keys. Writing adds the same four keys before the superclass adds its own. One shared instance is
 * exposed, since the constructor is private.
 */
package ru.quasano.money.showcase.legacy.uicontrol

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.jvm.JvmStatic
import ru.quasano.money.showcase.legacy.components.Component
import ru.quasano.money.showcase.legacy.components.uicontrols.TextWithSuggestionsControl
import ru.quasano.money.showcase.legacy.container.GroupTypeAdapter

/**
 * Built once so that Gson gets the full generic Map<String, String> type, which a plain class
 * reference would lose to erasure.
 */
private val submitFieldsType: Type = object : TypeToken<Map<String, String>>() {}.type

class TextWithSuggestionsTypeAdapter private constructor() :
    ParameterControlTypeAdapter<TextWithSuggestionsControl, TextWithSuggestionsControl.Builder>() {
    override fun getModelClass() = TextWithSuggestionsControl::class.java

    override fun createBuilder(): TextWithSuggestionsControl.Builder {
        return TextWithSuggestionsControl.Builder()
    }

    override fun buildModel(builder: TextWithSuggestionsControl.Builder): TextWithSuggestionsControl {
        return builder.build()
    }

    /**
     * Every key is optional and a missing one keeps the builder default. The exception is
     * suggestions_url: without it the builder's URL stays unset and building fails. Manual input
     * items go through GroupTypeAdapter.parseComponent, so each entry is parsed as a general
     * component.
     */
    override fun readFromJson(src: JsonObject, builder: TextWithSuggestionsControl.Builder, context: JsonDeserializationContext) {
        src["suggestions_url"]?.asString?.let {
            builder.withSuggestionsUrl(it)
        }
        src.getAsJsonArray("suggestion_additional_labels")?.let {
            builder.withSuggestionAdditionalLabels(it.map(JsonElement::getAsString))
        }
        src["submit_fields"]?.let {
            builder.withSubmitFields(context.deserialize(it, submitFieldsType))
        }
        src.getAsJsonArray("manual_input_items")?.let {
            builder.withManualInputItems(it.map { element -> GroupTypeAdapter.parseComponent(element, context) })
        }
        super.readFromJson(src, builder, context)
    }

    /**
     * All four keys are always written: empty lists become empty arrays and an empty map becomes
     * an empty object.
     */
    override fun writeToJson(src: TextWithSuggestionsControl, to: JsonObject, context: JsonSerializationContext) {
        to.addProperty("suggestions_url", src.suggestionsUrl)
        to.add(
            "suggestion_additional_labels",
            JsonArray().let {
                src.suggestionAdditionalLabels.forEach(it::add)
                it
            }
        )
        to.add("submit_fields", context.serialize(src.submitFields, submitFieldsType))
        to.add(
            "manual_input_items",
            JsonArray().let {
                // context.serialize picks the serializer from each component's runtime class.
                src.manualInputItems.forEach { component -> it.add(context.serialize(component)) }
                it
            }
        )
        super.writeToJson(src, to, context)
    }

    companion object {
        private val INSTANCE = TextWithSuggestionsTypeAdapter()

        val instance: TextWithSuggestionsTypeAdapter
            @JvmStatic
            get() = INSTANCE
    }
}
