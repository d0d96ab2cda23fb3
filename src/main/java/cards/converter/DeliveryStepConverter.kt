/*
 * Room type converter that stores a nullable DeliveryStepDB by its enum name. Null passes through
 * both ways, and an unknown non-null name makes valueOf throw.
 */
package cards.converter

import androidx.room.TypeConverter
import ru.quasano.money.cards.db.entity.DeliveryStepDB

class DeliveryStepConverter {

    @TypeConverter
    fun toName(type: DeliveryStepDB?): String? = type?.name

    @TypeConverter
    fun fromName(typeName: String?): DeliveryStepDB? = typeName?.let { DeliveryStepDB.valueOf(it) }
}
