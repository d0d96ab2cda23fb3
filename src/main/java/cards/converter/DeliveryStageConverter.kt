/*
 * Room type converter that stores a DeliveryStageDB by its enum name. Reading a name that matches
 * no constant makes valueOf throw IllegalArgumentException.
 */
package cards.converter

import androidx.room.TypeConverter
import ru.quasano.money.cards.db.entity.DeliveryStageDB

class DeliveryStageConverter {

    @TypeConverter
    fun toName(type: DeliveryStageDB): String = type.name

    @TypeConverter
    fun fromName(typeName: String): DeliveryStageDB = DeliveryStageDB.valueOf(typeName)
}
