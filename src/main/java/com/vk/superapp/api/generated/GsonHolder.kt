package com.vk.superapp.api.generated

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.vk.dto.common.id.UserId

/**
 * The one Gson the generated API methods share, both to read their responses and to write JSON
 * parameters.
 */
object GsonHolder {

    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(UserId::class.java, UserIdAdapter().nullSafe())
        .create()

    /**
     * The API sends ids as bare numbers, so a [UserId] is read from and written as its number.
     */
    private class UserIdAdapter : TypeAdapter<UserId>() {

        override fun write(out: JsonWriter, value: UserId) {
            out.value(value.value)
        }

        override fun read(reader: JsonReader): UserId {
            // Some methods send the id as a string of digits.
            return if (reader.peek() == JsonToken.STRING) {
                UserId(reader.nextString().toLong())
            } else {
                UserId(reader.nextLong())
            }
        }
    }
}
