/*
 * Models the two shapes a status reply can take: an accepted reply that holds a processing error,
 * and a success reply with a status and an inn, either of which may be null. The class-level
 * JsonAdapter routes parsing through PersonifyFnsStatusResponseDeserializer, so Gson never tries
 * to build the sealed base class itself. Callers tell the two replies apart by checking the
 * subtype.
 */
package identification.fns

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.identification.api.deserializer.PersonifyFnsStatusResponseDeserializer
import ru.quasano.money.identification.api.model.fns.PersonifyFnsStatus

@JsonAdapter(value = PersonifyFnsStatusResponseDeserializer::class)
sealed class PersonifyFnsStatusResponse {

    /**
     * This branch declares its error field non-null, unlike the nullable fields of the success
     * branch.
     */
    data class PersonifyFnsStatusAcceptedResponse(
        @SerializedName("error") private val error: PersonifyFnsProcessingRequestError
    ) : PersonifyFnsStatusResponse() {

        fun getError(): PersonifyFnsProcessingRequestError = error
    }

    data class PersonifyFnsStatusSuccessResponse(
        @SerializedName("status") private val status: PersonifyFnsStatus?,
        @SerializedName("inn") private val inn: String?
    ) : PersonifyFnsStatusResponse() {

        fun getInn(): String? = inn

        fun getStatus(): PersonifyFnsStatus? = status
    }
}
