/*
 * Models the outcomes of an enrollment post. Gson builds them through
 * PostEnrollmentResponseDeserializer, while EnrollmentClient also returns Accepted and Unexpected
 * directly by status code.
 */
package ru.quasano.money.auth.enrollment

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(PostEnrollmentResponseDeserializer::class)
sealed class PostEnrollmentResponse {

    object Accepted : PostEnrollmentResponse()
    object Unexpected : PostEnrollmentResponse()

    /**
     * rule is null when the reply's rule matches none of the constants.
     */
    data class RuleViolationError(@SerializedName("rule") private val rule: Rule?) : PostEnrollmentResponse() {

        enum class Rule {
            @SerializedName("WalletAlreadyExist")
            WALLET_ALREADY_EXIST,
            @SerializedName("WalletClosed")
            WALLET_CLOSED,
            @SerializedName("PhoneLimitExceeded")
            PHONE_LIMIT_EXCEEDED,
        }
    }
}
