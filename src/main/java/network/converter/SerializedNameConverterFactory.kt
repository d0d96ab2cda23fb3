/*
 * Makes Retrofit turn enum arguments into strings using each constant's SerializedName value
 * instead of its plain name.
 */
package network.converter

import com.google.gson.annotations.SerializedName
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class SerializedNameConverterFactory : Converter.Factory() {

    private fun convertEnumToString(e: Enum<*>): String {
        return getSerializedNameValue(e)
    }

    private fun getSerializedNameValue(e: Enum<*>): String {
        try {
            // For a constant without the annotation, getAnnotation gives null, so reading value
            // throws and the catch falls back to toString.
            return e.javaClass
                .getField(e.name).getAnnotation(SerializedName::class.java).value
        } catch (ex: java.lang.Exception) {
            return e.toString()
        }
    }

    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        if (type is Class<*> && type.isEnum) {
            return Converter<Enum<*>, String> { convertEnumToString(it) }
        }
        // Returning null lets Retrofit use its other converters for non-enum types.
        return null
    }
}
