/*
 * Room type converter that stores a DeliveryTypeDB by its enum name. A name that matches no
 * constant makes valueOf throw IllegalArgumentException.
 */
package cards.converter

import androidx.room.TypeConverter
import ru.quasano.money.cards.db.entity.DeliveryTypeDB

class DeliveryTypeConverter {

    @TypeConverter
    fun toName(type: DeliveryTypeDB): String = type.name

    @TypeConverter
    fun fromName(typeName: String): DeliveryTypeDB = DeliveryTypeDB.valueOf(typeName)
}
