/*
 * Builds a payment summary for one credit from its info and the account's available balance. It
 * compares the next payment with the balance and computes the shortfall. It fills in a penalty and
 * an overdue rank when these are missing.
 */
package creditlist

import java.math.BigDecimal
import miteRo.MiteRoInfo
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.credit.model.miteRo.OverdueRank
import ru.quasano.money.credit.model.miteRo.MiteRoStatus

fun toCreditItem(
    miteRoInfo: MiteRoInfo,
    accountInfo: AccountInfo
): mitero.MiteRoInfo {
    // Throws IllegalStateException when the credit has no next payment, so callers must only map
    // credits that have one.
    val nextPaymentInfo = checkNotNull(miteRoInfo.nextPayment)
    val nextPaymentAmount = nextPaymentInfo.amount.value
    val walletAmount = accountInfo.balanceDetails.available
    val isEnoughMoney = walletAmount >= nextPaymentAmount
    // An overdue credit without a reported rank counts as first-rank overdue.
    val overdueRank = miteRoInfo.overdueRank
        ?: OverdueRank.FIRST.takeIf { miteRoInfo.status == MiteRoStatus.OVERDUE }
    // A missing penalty becomes zero, so the penalty field is never null.
    val penalty = nextPaymentInfo.penalty?.value ?: BigDecimal.ZERO
    // The result is negative when the balance covers the payment: a payment of 100 with 150
    // available gives -50.
    val amountDeficit = nextPaymentAmount.subtract(walletAmount)
    val date = nextPaymentInfo.date

    return mitero.MiteRoInfo(
        isEnoughMoney = isEnoughMoney,
        currentPaymentAmount = nextPaymentAmount,
        penalty = penalty,
        topUpAmount = amountDeficit,
        overdueRank = overdueRank,
        date = date
    )
}
