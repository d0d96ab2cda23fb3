package ru.evtatia.sdk.core_api

import com.fasterxml.jackson.annotation.JsonProperty
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Writes an enum given as a path, query or header parameter the way the API names it: by the value of its
 * `@JsonProperty`, or by its name when it has none. Other parameter types are left to the next factory.
 */
class EnumJecksonRetrofitConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, String>? {
        val enumClass = (type as? Class<*>)?.takeIf { it.isEnum } ?: return null
        return Converter<Any, String> { value -> jsonName(enumClass, value as Enum<*>) }
    }

    private fun jsonName(enumClass: Class<*>, value: Enum<*>): String =
        enumClass.getField(value.name).getAnnotation(JsonProperty::class.java)?.value
            ?.takeIf { it.isNotEmpty() }
            ?: value.name
}
