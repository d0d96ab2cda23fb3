/*
 * Holds a pin parsed by Gson; type, display type and value are all nullable, so each may be
 * missing.
 */
package offers2

import com.google.gson.annotations.SerializedName
import ru.quasano.money.offers.api.model.PinDisplayType
import ru.quasano.money.offers.api.model.PinType

data class Pin(
    @SerializedName("type") val type: PinType?,
    @SerializedName("displayType") val displayType: PinDisplayType?,
    @SerializedName("value") val value: String?
)
