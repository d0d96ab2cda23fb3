package ru.quasano.money.showcase.legacy.container

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.jvm.JvmStatic
import ru.quasano.money.showcase.deserializer.ShowcaseFormDeserializer
import ru.quasano.money.showcase.legacy.components.Component

/**
 * Reads the components of a group, one JSON element at a time, with the same rules as the
 * showcase form parser.
 */
object GroupTypeAdapter {

    private val componentsType: Type = object : TypeToken<List<Component>>() {}.type

    /**
     * Parses one form component from [element] by its "type" key.
     *
     * @throws JsonParseException if the element is not a component of a known type
     */
    @JvmStatic
    fun parseComponent(element: JsonElement, context: JsonDeserializationContext): Component {
        val single = JsonArray().apply { add(element) }
        return ShowcaseFormDeserializer().deserialize(single, componentsType, context).firstOrNull()
            ?: throw JsonParseException("unknown showcase component: $element")
    }
}
