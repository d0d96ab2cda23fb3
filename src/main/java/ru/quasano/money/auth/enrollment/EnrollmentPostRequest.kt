/*
 * Carries the body of an enrollment post: a session id, the terms type and two marketing consent
 * flags. Gson field names come from @SerializedName, and the authorization value is marked with
 * @JsonFieldName.
 */
package ru.quasano.money.auth.enrollment

import api.result.JsonFieldName
import api.result.ModelGroup
import com.google.gson.annotations.SerializedName

@ModelGroup("wallet/v1/enrollment")
data class EnrollmentPostRequest(
    @JsonFieldName(name = "Authorization") private val authorization: String,
    @SerializedName("tmxSessionId") private val tmxSessionId: String,
    @SerializedName("termsAndConditionsType") private val termsAndConditionsType: Type,
    @SerializedName("marketingNewsletterByEmailAccepted") private val marketingNewsletterByEmailAccepted: Boolean,
    @SerializedName("marketingNewsletterByPhoneAccepted") private val marketingNewsletterByPhoneAccepted: Boolean
) {

    /**
     * Serialized as Regular or NoLinkedEmail.
     */
    enum class Type {
        @SerializedName("Regular")
        REGULAR,
        @SerializedName("NoLinkedEmail")
        NO_LINKED_EMAIL
    }
}
