package cards.tokenization.error

import com.google.gson.annotations.SerializedName
import ru.quasano.money.cards.api.model.ErrorType
import ru.quasano.money.cards.api.tokenization.CardTokenizationRuleViolationType

/**
 * Describes a card tokenization error.
 */
data class CardTokenizationError(
    /**
     * Error type
     */
    @SerializedName("type")
    val type: ErrorType?,
    /**
     * Request parameter names
     */
    @SerializedName("parameterNames")
    val parameterNames: List<String>?,
    /**
     * HTTP header names
     */
    @SerializedName("headerNames")
    val headerNames: List<String>?,
    /**
     * card binding rule, whose violation led to the error
     */
    @SerializedName("rule")
    val rule: CardTokenizationRuleViolationType?,
    /**
     * URL to resolve the error
     */
    @SerializedName("resolveUrl")
    val resolveUrl: String?,
    /**
     * Time before retrying the request
     */
    @SerializedName("retryAfter")
    val retryAfter: Int?,
    /**
     * Error description
     */
    @SerializedName("description")
    val description: String?,
    /**
     * The name of the API method
     */
    @SerializedName("operationName")
    val operationName: String?
)
