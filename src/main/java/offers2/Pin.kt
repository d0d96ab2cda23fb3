package offers2

import g3.c_2
import ru.quasano.money.offers.api.model.PinDisplayType
import ru.quasano.money.offers.api.model.PinType

/**
 * Every field is nullable, so a pin may arrive with any part missing.
 */
data class Pin(
    @c_2("type") val type: PinType?,
    @c_2("displayType") val displayType: PinDisplayType?,
    @c_2("value") val value: String?
)
