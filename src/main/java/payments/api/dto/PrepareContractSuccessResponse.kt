package payments.api.dto

import ru.quasano.money.payments.api.model.MonetaryAmount
import ru.quasano.money.payments.api.model.PaymentStatus

/**
 * Success variant of PrepareContractResponse; only id and title are required, while status,
 * description and amount may be absent.
 */
internal data class PrepareContractSuccessResponse(
        @g3.c_2("id") val id: String,
        @g3.c_2("title") val title: String,
        @g3.c_2("status") val status: PaymentStatus?,
        @g3.c_2("description") val description: String?,
        @g3.c_2("amount") val amount: MonetaryAmount?
) : PrepareContractResponse()
