/*
 * Stores a GoodEntity list in Room as Gson JSON, using the empty string for a null list in both
 * directions so null round-trips.
 */
package converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import app.database.model.GoodEntity

class GoodEntityListConverter {

    @TypeConverter
    fun toJson(value: List<GoodEntity>?): String {
        return if (value == null) "" else Gson().toJson(value)
    }

    @TypeConverter
    fun fromJson(value: String): List<GoodEntity>? {
        return if (value.isEmpty()) null else Gson().fromJson(value, Array<GoodEntity>::class.java).toList()
    }
}
