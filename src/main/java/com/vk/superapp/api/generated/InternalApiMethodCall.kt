package com.vk.superapp.api.generated

import com.google.gson.stream.JsonReader
import com.vk.common.api.generated.ApiCall
import com.vk.dto.common.id.UserId
import java.io.StringReader

/**
 * The [ApiCall] the generated superapp API builders return: the method's name, the parameters added
 * with the add…Param functions, and [parser], which reads the method's result out of the reply.
 *
 * Building a call does no network or parsing work; the parser runs only on [parseResponse].
 * Bounds given to the add functions are checked when the parameter is added.
 */
class InternalApiMethodCall<T>(
    override val methodName: String,
    private val parser: (JsonReader) -> T
) : ApiCall<T> {

    private val paramsMap = LinkedHashMap<String, String>()

    override val params: Map<String, String>
        get() = paramsMap

    override fun parseResponse(response: String): T {
        return JsonReader(StringReader(response)).use { parser(it) }
    }

    fun addStringParam(key: String, value: String, minLength: Int = 0, maxLength: Int = Int.MAX_VALUE) {
        require(value.length in minLength..maxLength) {
            "Param $key length must be in $minLength..$maxLength, was ${value.length}"
        }
        paramsMap[key] = value
    }

    fun addIntParam(key: String, value: Int, minValue: Int = Int.MIN_VALUE, maxValue: Int = Int.MAX_VALUE) {
        require(value in minValue..maxValue) { "Param $key must be in $minValue..$maxValue, was $value" }
        paramsMap[key] = value.toString()
    }

    fun addLongParam(key: String, value: Long, minValue: Long = Long.MIN_VALUE, maxValue: Long = Long.MAX_VALUE) {
        require(value in minValue..maxValue) { "Param $key must be in $minValue..$maxValue, was $value" }
        paramsMap[key] = value.toString()
    }

    fun addUserIdParam(key: String, value: UserId, minValue: Long = Long.MIN_VALUE, maxValue: Long = Long.MAX_VALUE) {
        addLongParam(key, value.value, minValue, maxValue)
    }

    fun addFloatParam(key: String, value: Float) {
        paramsMap[key] = value.toString()
    }

    /**
     * The API takes flags as 1 and 0.
     */
    fun addBooleanParam(key: String, value: Boolean) {
        paramsMap[key] = if (value) "1" else "0"
    }

    /**
     * A list goes out as its items joined with commas; an empty list sends an empty value.
     */
    fun addListParam(key: String, list: List<*>) {
        paramsMap[key] = list.joinToString(",")
    }
}
