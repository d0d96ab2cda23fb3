/*
 * Room converter storing a bonus operation type list as Gson JSON text and reading it back; a null
 * column reads back as null.
 */
package converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.quasano.money.showcase.model.ShowcaseReference.BonusOperationType

class BonusOperationTypeListConverter {

    @TypeConverter
    fun toJson(value: List<BonusOperationType?>?): String? {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun fromJson(value: String?): List<BonusOperationType>? {
        return value?.let { Gson().fromJson(it, listType().type) }
    }

    /**
     * Subclassing TypeToken keeps List<BonusOperationType> visible at runtime, so Gson builds a
     * typed list.
     */
    private class listType : TypeToken<List<BonusOperationType>>()
}
