package ru.quasano.money.showcase.legacy.uicontrol

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.quasano.money.showcase.legacy.components.Parameter
import ru.quasano.money.showcase.legacy.components.uicontrols.ParameterControl

/**
 * Gson adapter base for parameter controls. It reads and writes the keys every parameter control
 * shares ("name", "value", "value_autofill", "label", "hint", "alert", "required", "readonly");
 * a subclass adds the keys of its own control, creates its builder and builds the model.
 *
 * As in the showcase form parser, an absent "required" means true and an absent "readonly" means
 * false.
 */
abstract class ParameterControlTypeAdapter<T : ParameterControl, B : ParameterControl.Builder> :
    JsonSerializer<T>, JsonDeserializer<T> {

    /**
     * The model class this adapter reads and writes, for registering it with Gson.
     */
    abstract fun getModelClass(): Class<T>

    protected abstract fun createBuilder(): B

    protected abstract fun buildModel(builder: B): T

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {
        val builder = createBuilder()
        readFromJson(json.asJsonObject, builder, context)
        return buildModel(builder)
    }

    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val to = JsonObject()
        writeToJson(src, to, context)
        return to
    }

    /**
     * Fills [builder] with the shared keys of [src]; keys that are absent or JSON null leave the
     * builder's value or take the defaults above.
     */
    protected open fun readFromJson(src: JsonObject, builder: B, context: JsonDeserializationContext) {
        src.stringOrNull(NAME)?.let { builder.setName(it) }
        builder.setValue(src.stringOrNull(VALUE))
        builder.setAutoFill(src.stringOrNull(VALUE_AUTOFILL)?.let(Parameter.AutoFill::parse))
        builder.setLabel(src.stringOrNull(LABEL))
        builder.setHint(src.stringOrNull(HINT))
        builder.setAlert(src.stringOrNull(ALERT))
        builder.setRequired(src.booleanOrNull(REQUIRED) ?: true)
        builder.setReadonly(src.booleanOrNull(READONLY) ?: false)
    }

    /**
     * Writes the shared keys of [src] into [to], in the form [readFromJson] reads them back.
     */
    protected open fun writeToJson(src: T, to: JsonObject, context: JsonSerializationContext) {
        to.addProperty(NAME, src.name)
        to.addProperty(VALUE, src.value)
        to.addProperty(VALUE_AUTOFILL, src.autoFill?.code)
        to.addProperty(LABEL, src.label)
        to.addProperty(HINT, src.hint)
        to.addProperty(ALERT, src.error)
        to.addProperty(REQUIRED, src.required)
        to.addProperty(READONLY, src.readOnly)
    }

    private fun JsonObject.stringOrNull(key: String): String? =
        get(key)?.takeUnless { it.isJsonNull }?.asString

    private fun JsonObject.booleanOrNull(key: String): Boolean? =
        get(key)?.takeUnless { it.isJsonNull }?.asBoolean

    private companion object {
        const val NAME = "name"
        const val VALUE = "value"
        const val VALUE_AUTOFILL = "value_autofill"
        const val LABEL = "label"
        const val HINT = "hint"
        const val ALERT = "alert"
        const val REQUIRED = "required"
        const val READONLY = "readonly"
    }
}
