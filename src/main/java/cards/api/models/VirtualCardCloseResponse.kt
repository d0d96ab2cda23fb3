package cards.api.models

import com.google.gson.annotations.SerializedName

import ru.quasano.money.cards.api.old.model.VirtualCardCloseStatus

/**
 * Gson model of the answer to closing a virtual card; fields missing from the JSON stay null.
 */
class VirtualCardCloseResponse {
    @SerializedName("status")
    var status: VirtualCardCloseStatus? = null

    @SerializedName("error")
    var error: String? = null

    override fun toString(): String {
        return "VirtualCardCloseResponse(status=$status, error=$error)"
    }
}
