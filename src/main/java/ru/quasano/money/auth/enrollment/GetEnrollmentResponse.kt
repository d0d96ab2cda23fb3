/*
 * Models the three possible replies to an enrollment status lookup. Gson builds them through
 * GetEnrollmentResponseDeserializer, which picks the case from the reply's error object.
 */
package ru.quasano.money.auth.enrollment

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(GetEnrollmentResponseDeserializer::class)
sealed class GetEnrollmentResponse {

    object Completed : GetEnrollmentResponse()
    data class ProcessingRequest(@SerializedName("retryAfter") val retryAfter: Int) : GetEnrollmentResponse()
    /**
     * identificationStatus goes through IdentificationStatusDeserializer, so an unrecognised
     * status becomes UNKNOWN instead of failing.
     */
    data class Success(
        @SerializedName("accountNumber") private val accountNumber: String,
        @JsonAdapter(IdentificationStatusDeserializer::class)
        @SerializedName("identificationStatus") val identificationStatus: IdentificationStatus,
        @SerializedName("reviewedIdentificationInProgress") val reviewedIdentificationInProgress: Boolean
    ) : GetEnrollmentResponse()
}
