package miteRo

import com.google.gson.annotations.JsonAdapter
import org.threeten.bp.LocalDate
import ru.quasano.money.credit.api.miteRo.MiteRoNextPaymentDeserializer
import ru.quasano.money.payments.api.model.MonetaryAmount

/**
 * Parsed by MiteRoNextPaymentDeserializer rather than by field names; penalty is null when none
 * is charged.
 */
@JsonAdapter(MiteRoNextPaymentDeserializer::class)
data class MiteRoNextPayment(
    val date: LocalDate,
    val amount: MonetaryAmount,
    val penalty: MonetaryAmount?
)
