package formatting

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import app.injectors.formatBonusValue
import galvetra.BonusTransaction
import ru.quasano.money.galveTra.BonusTransactionType

/**
 * The amount of a bonus history row: whole bonuses grouped by three, with "+" in [incomeColor] for
 * what comes in (a deposit, a refunded use) and "−" for what goes out (a use, a refunded deposit).
 * A transaction without a type takes the sign of its amount.
 */
fun formatBonusAmount(transaction: BonusTransaction, @ColorInt incomeColor: Int): CharSequence {
    val incoming = when (transaction.type) {
        BonusTransactionType.DEPOSIT, BonusTransactionType.USE_REFUND -> true
        BonusTransactionType.USE, BonusTransactionType.DEPOSIT_REFUND -> false
        null -> transaction.amount.signum() >= 0
    }
    val plain = transaction.amount.abs().stripTrailingZeros().toPlainString()
    val fraction = plain.substringAfter('.', "")
    val value = formatBonusValue(plain.substringBefore('.')) + if (fraction.isEmpty()) "" else ".$fraction"
    val text = SpannableString((if (incoming) "+" else "\u2212") + value)
    if (incoming) {
        text.setSpan(ForegroundColorSpan(incomeColor), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
}
