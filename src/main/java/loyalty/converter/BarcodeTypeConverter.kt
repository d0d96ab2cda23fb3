/*
 * Room type converter that stores a BarcodeType column as JSON text through the shared Gson
 * instance; toBarcodeType reads back exactly what fromBarcodeType writes.
 */
package loyalty.converter

import androidx.room.TypeConverter
import network.converter.GsonProvider
import ru.quasano.money.loyalty.cards.api.models.BarcodeType

internal class BarcodeTypeConverter {

    @TypeConverter
    fun toBarcodeType(value: String): BarcodeType {
        return GsonProvider.getGson().fromJson(value, BarcodeType::class.java)
    }

    @TypeConverter
    fun fromBarcodeType(value: BarcodeType): String {
        return GsonProvider.getGson().toJson(value)
    }
}
