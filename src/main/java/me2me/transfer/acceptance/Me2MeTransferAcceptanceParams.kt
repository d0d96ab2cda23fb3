/*
 * Carries the bank, amount, currency, request id and optional token type used to accept a transfer
 * to another bank.
 */
package me2me.transfer.acceptance

import java.math.BigDecimal
import ru.quasano.money.auth.model.TokenType

data class Me2MeTransferAcceptanceParams(
    val bankId: String,
    val bankName: String,
    val amount: BigDecimal,
    val currencyCode: String,
    val requestId: String,
    val tokenRequired: TokenType?
) {

    /**
     * Prints all six fields; a null tokenRequired appears as null.
     */
    override fun toString(): String {
        return "Me2MeTransferToAnotherBankAcceptanceParams(" +
                "bankId=$bankId" +
                ", bankName=$bankName" +
                ", amount=$amount" +
                ", currencyCode=$currencyCode" +
                ", requestId=$requestId" +
                ", tokenRequired=$tokenRequired" +
                ")"
    }
}
