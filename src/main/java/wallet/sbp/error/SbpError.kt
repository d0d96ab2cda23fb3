package wallet.sbp.error

import g3.c_2
import ru.quasano.money.wallet.model.sbp.ErrorType
import ru.quasano.money.wallet.model.sbp.SbpRule

/**
 * Each field is optional and defaults to null, so a partial error body still maps to an instance.
 */
data class SbpError(
    @c_2("type")
    var type: ErrorType? = null,

    @c_2("rule")
    var rule: SbpRule? = null,

    @c_2("retryAfter")
    var retryAfter: Int? = null,

    @c_2("parameterNames")
    var parameterNames: List<String>? = null,

    @c_2("description")
    private var description: String? = null,

    @c_2("headerNames")
    private var headerNames: List<String>? = null
)
