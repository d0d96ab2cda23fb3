/*
 * Successful operation result that wraps a raw byte payload. Equality, hashing and toString go by
 * the array's contents rather than its identity, so two instances holding equal bytes compare
 * equal and hash alike.
 */
package app.operation.error2

import java.util.Arrays

internal class PaymentOrderSuccess(val byteArray: ByteArray) : OperationResult() {

    override fun toString(): String {
        return "OperationPaymentOrderResponseSuccess(" +
            "byteArray=${Arrays.toString(byteArray)}" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PaymentOrderSuccess

        if (!byteArray.contentEquals(other.byteArray)) return false

        return true
    }

    override fun hashCode(): Int {
        return byteArray.contentHashCode()
    }
}
