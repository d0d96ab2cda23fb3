package cards.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.cards.api.model.RuleViolationType

/**
 * The error of the card activation API: the rule the request broke, when known, and its text.
 */
data class ActivationError(
    @SerializedName("ruleViolationType")
    val ruleViolationType: RuleViolationType?,
    @SerializedName("details")
    val details: String?
)
