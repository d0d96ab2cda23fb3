package app.utils.extensions

import card.mcbp.BankCard2
import ru.quasano.money.account.models.EvtaTiaCard

private val cardNumberPattern = Regex("(515548|559900|510621|559790).*")

/**
 * EvtaTiaCard always counts; any other card counts when its number starts with one of the listed
 * prefixes. A null card or a null number gives false.
 */
fun BankCard2?.isEvtaTiaCard(): Boolean {
    return when (this) {
        is EvtaTiaCard -> true
        else -> this?.cardNumber?.matches(cardNumberPattern) ?: false
    }
}
