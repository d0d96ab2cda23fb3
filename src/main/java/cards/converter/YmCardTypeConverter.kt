/*
 * Room type converter that stores a YmCardType by its enum name. A name that matches no constant
 * makes valueOf throw.
 */
package cards.converter

import androidx.room.TypeConverter
import ru.quasano.money.cards.api.model.YmCardType

class YmCardTypeConverter {

    @TypeConverter
    fun toName(type: YmCardType): String = type.name

    @TypeConverter
    fun fromName(typeName: String): YmCardType = YmCardType.valueOf(typeName)
}
