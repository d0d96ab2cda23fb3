/*
 * Stores a string-to-string SortedMap in a Room column as JSON and reads it back sorted by key.
 */
package converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.SortedMap

class SortedMapConverter {

    /**
     * A null map becomes the JSON text null, not a SQL null.
     */
    @TypeConverter
    fun toJson(value: SortedMap<String, String>?): String? =
        Gson().toJson(value)

    /**
     * A null column gives null.
     */
    @TypeConverter
    fun fromJson(value: String?): SortedMap<String, String>? =
        value?.let { Gson().fromJson<Map<String, String>>(it, stringMapType().type)?.toSortedMap() }

    /**
     * Keeps Map<String, String> available to Gson at runtime.
     */
    private class stringMapType : TypeToken<Map<String, String>>()
}
