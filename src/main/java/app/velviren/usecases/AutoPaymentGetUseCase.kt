/*
 * Returns the repository's createAutoPayment result for the given params, which is an Outcome
 * wrapping the creation result. The use case adds no logic of its own around that call.
 */
package app.velviren.usecases

import api.result.Outcome
import ru.quasano.money.arch.UseCase
import ru.quasano.money.velviren.model.AutoPaymentCreationResult
import ru.quasano.money.velviren.model.AutoPaymentParams
import ru.quasano.money.velviren.model.AutoPaymentRepository

internal class AutoPaymentGetUseCase(
    private val velviRenRepo: AutoPaymentRepository
) : UseCase<AutoPaymentParams, Outcome<AutoPaymentCreationResult>>() {

    override fun compute(params: AutoPaymentParams): Outcome<AutoPaymentCreationResult> {
        return velviRenRepo.createAutoPayment(params)
    }
}
