/*
 * Deserializes a JSON list through the Gson context, then drops every element that is null or
 * holds null in an enum-typed field declared on its own class. Subclasses can change only how the
 * list is parsed, by overriding parseList, because the filtering in deserialize is final.
 */
package ru.quasano.money.core.utils.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Field
import java.lang.reflect.Type

open class AdaptiveListDeserializer<T> : JsonDeserializer<List<T>> {

    /** Для GSON. Возвращает признак того, что объект не null и не содержит полей-enum, равных null*/
    private fun hasNoNullEnumFields(obj: T?): Boolean {
        if (obj == null) {
            return false
        }
        val kclass = obj.javaClass
        if (kclass.isEnum) {
            return true
        }

        var hasNullEnumField = false

        for (field in kclass.declaredFields) {
            // The isEnum check runs first, so only enum-typed fields are read by reflection, and
            // inherited fields are never checked.
            val enumFieldChecking = field.type.isEnum && isFieldNull(field, obj)
            if (enumFieldChecking) {
                hasNullEnumField = true
                break
            }
        }

        return !hasNullEnumField
    }

    private fun isFieldNull(field: Field, obj: T): Boolean {
        return if (field.isAccessible) {
            field[obj] == null
        } else {
            // Access is opened only for this read and closed again afterwards.
            field.isAccessible = true
            val isNull = field[obj] == null
            field.isAccessible = false
            isNull
        }
    }

    final override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<T> {
        // For example, three parsed elements where the second has a null enum field yield a
        // two-element list.
        return parseList(context, json, typeOfT).filter { element -> hasNoNullEnumFields(element) }
    }

    /**
     * Метод можно переопределить для логирования или обработки ошибок парсинга
     */
    open fun parseList(context: JsonDeserializationContext, json: JsonElement, typeOfT: Type): List<T> {
        return context.deserialize(json, typeOfT)
    }
}
