package wallet.barcode2

import g3.c_2
import ru.quasano.money.wallet.model.content.BarcodeRecognizeRule
import ru.quasano.money.wallet.model.content.ErrorType

/**
 * Every field is nullable with a null default, so a response missing any key still deserializes.
 */
data class BarcodeRecognizeError(

    @c_2("type")
    val type: ErrorType? = null,

    @c_2("rule")
    val rule: BarcodeRecognizeRule? = null,

    @c_2("retryAfter")
    val retryAfter: Int? = null,

    @c_2("parameterNames")
    val parameterNames: List<String>? = null,

    @c_2("headerNames")
    val headerNames: List<String>? = null,

    @c_2("operationName")
    val operationName: String? = null,

)
