/*
 * Stores a string-to-string map as Gson JSON text; a null column reads back as null, and the
 * TypeToken subclass keeps the map's generic type.
 */
package converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringMapConverter {

    @TypeConverter
    fun toJson(value: Map<String, String>?): String? =
        Gson().toJson(value)

    @TypeConverter
    fun fromJson(value: String?): Map<String, String>? =
        value?.let { Gson().fromJson(it, stringMapType().type) }

    private class stringMapType : TypeToken<Map<String, String>>()
}
