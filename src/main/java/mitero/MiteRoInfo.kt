package mitero

import java.math.BigDecimal
import org.threeten.bp.LocalDate
import ru.quasano.money.credit.model.miteRo.OverdueRank

/**
 * Input for MiteRoTextSource.formatMessage; a null overdueRank means no overdue and selects the
 * due-date messages.
 */
class MiteRoInfo(
    val isEnoughMoney: Boolean,
    val currentPaymentAmount: BigDecimal,
    val penalty: BigDecimal,
    val topUpAmount: BigDecimal,
    val overdueRank: OverdueRank?,
    val date: LocalDate?
)
