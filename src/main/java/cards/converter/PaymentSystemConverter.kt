/*
 * Room type converter that stores a PaymentSystemType by its enum name. Reading a stored name that
 * matches no constant makes valueOf throw IllegalArgumentException.
 */
package cards.converter

import androidx.room.TypeConverter
import ru.quasano.money.cards.api.model.PaymentSystemType

class PaymentSystemConverter {

    @TypeConverter
    fun toName(system: PaymentSystemType): String = system.name

    @TypeConverter
    fun fromName(systemName: String): PaymentSystemType = PaymentSystemType.valueOf(systemName)
}
