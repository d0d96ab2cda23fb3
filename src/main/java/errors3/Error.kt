package errors3

import g3.c_2
import ru.quasano.money.onboarding.api.model.ErrorType
import ru.quasano.money.onboarding.api.model.RuleViolationType

/**
 * Error payload parsed from an API response; every field is optional and defaults to null when the
 * key is absent.
 */
data class Error(
    @c_2("type")
    private val type: ErrorType? = null,

    @c_2("parameterNames")
    private val parameterNames: List<String?>? = null,

    @c_2("headerNames")
    private val headerNames: List<String?>? = null,

    @c_2("rule")
    private val rule: RuleViolationType? = null,

    @c_2("resolveUrl")
    private val resolveUrl: String? = null,

    @c_2("retryAfter")
    private val retryAfter: Int? = null,

    @c_2("description")
    private val description: String? = null,

    @c_2("operationName")
    private val operationName: String? = null
)
