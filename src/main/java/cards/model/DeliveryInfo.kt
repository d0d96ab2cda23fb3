/*
 * Sealed base for delivery details. Gson routes parsing of any DeliveryInfo field through
 * DeliveryInfoDeserializer, and subclasses must supply a type and an optional estimated date.
 */
package cards.model

import com.google.gson.annotations.JsonAdapter
import org.threeten.bp.LocalDate
import ru.quasano.money.cards.api.deserializer.DeliveryInfoDeserializer
import ru.quasano.money.cards.api.model.DeliveryType

@JsonAdapter(value = DeliveryInfoDeserializer::class)
sealed class DeliveryInfo {
    abstract val type: DeliveryType
    abstract val estimatedDeliveryDate: LocalDate?
}
