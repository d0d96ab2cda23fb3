/*
 * Gson model of an API error body, where each JSON key maps to one nullable field through
 * SerializedName.
 */
package errors3

import com.google.gson.annotations.SerializedName
import ru.quasano.money.onboarding.api.model.ErrorType
import ru.quasano.money.onboarding.api.model.RuleViolationType

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor and keys absent
 * from the JSON stay null. The fields are private with no accessors, so only equals, hashCode and
 * toString expose them.
 */
data class Error(
    @SerializedName("type")
    private val type: ErrorType? = null,

    @SerializedName("parameterNames")
    private val parameterNames: List<String?>? = null,

    @SerializedName("headerNames")
    private val headerNames: List<String?>? = null,

    @SerializedName("rule")
    private val rule: RuleViolationType? = null,

    @SerializedName("resolveUrl")
    private val resolveUrl: String? = null,

    @SerializedName("retryAfter")
    private val retryAfter: Int? = null,

    @SerializedName("description")
    private val description: String? = null,

    @SerializedName("operationName")
    private val operationName: String? = null
)
