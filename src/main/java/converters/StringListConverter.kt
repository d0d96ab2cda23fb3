/*
 * Stores a string list as Gson JSON text; the private TypeToken subclass supplies List<String> so
 * Gson rebuilds the typed list.
 */
package converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListConverter {

    @TypeConverter
    fun toJson(value: List<String>?): String? = Gson().toJson(value)

    @TypeConverter
    fun fromJson(value: String?): List<String>? =
        value?.let { Gson().fromJson(it, stringListType().type) }

    private class stringListType : TypeToken<List<String>>()
}
