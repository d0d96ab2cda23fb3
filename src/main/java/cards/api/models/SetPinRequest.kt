package cards.api.models

import org.threeten.bp.LocalDateTime

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import ru.quasano.money.cards.api.deserializer.LocalDateTimeTypeAdapter
import ru.quasano.money.cards.api.old.model.SetPinRequestError
import ru.quasano.money.cards.api.old.model.SetPinRequestStatus

/**
 * Gson model of the answer to a request for setting the pin code of a card; fields missing from the JSON stay null.
 *
 * On success it carries the [pinToken] and the [acsUri] the new pin is posted to; on refusal the [error] and, when
 * the pin may not be changed yet, the moment of the [nextChange].
 */
class SetPinRequest {
    @SerializedName("status")
    var status: SetPinRequestStatus? = null

    @SerializedName("error")
    var error: SetPinRequestError? = null

    @SerializedName("pinToken")
    var pinToken: String? = null

    @SerializedName("acsUri")
    var acsUri: String? = null

    @JsonAdapter(value = LocalDateTimeTypeAdapter::class)
    @SerializedName("nextChange")
    var nextChange: LocalDateTime? = null

    override fun toString(): String {
        return "SetPinRequest(status=$status, error=$error, acsUri=$acsUri, nextChange=$nextChange)"
    }
}
