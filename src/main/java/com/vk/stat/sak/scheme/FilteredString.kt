package com.vk.stat.sak.scheme

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

/**
 * Holds a string that only changes when every validator in the chain accepts it; with the default
 * empty chain every non-null value is accepted.
 */
class FilteredString(
    private val chain: List<Validator<String>> = emptyList()
) {

    /** Current value */
    var value: String? = null
        private set

    /**
     * Set the value while passing it through the chain of validators.
     * If the new value isn't valid then it will not be set.
     *
     * @return **true** if value was set, **false** otherwise
     */
    fun trySetValue(newValue: String?): Boolean {
        // Null skips the chain entirely, so clearing the value always succeeds.
        if (newValue == null) {
            this.value = newValue
            return true
        }

        // all() stops at the first validator that rejects, so later validators are not run for
        // that value.
        val isAccepted = chain.all {
            it.validate(newValue)
        }

        if (isAccepted) {
            this.value = newValue
        }

        return isAccepted
    }

    class Serializer: JsonSerializer<FilteredString> {

        override fun serialize(
            src: FilteredString?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // A null holder and a null value both serialize as JSON null.
            return src?.value?.let {
                JsonPrimitive(it)
            } ?: JsonNull.INSTANCE
        }
    }
}
