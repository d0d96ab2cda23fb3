/*
 * Copies the error's fields into a WalletContentFailure; headerNames has no counterpart there and
 * is dropped.
 */
package wallet.barcode2

import api.error.Failure2

fun BarcodeRecognizeError.toWalletContentFailure(): Failure2 {
    return WalletContentFailure(
        type = type,
        rule = rule,
        retryAfter = retryAfter,
        parameterNames = parameterNames,
        operationName = operationName
    )
}
