/*
 * Hands the given params to the repository's updateAutoPayment and returns its Outcome as is. It
 * performs no validation or mapping itself.
 */
package app.velviren.usecases

import api.result.Outcome
import ru.quasano.money.arch.UseCase
import ru.quasano.money.velviren.model.AutoPaymentParams
import ru.quasano.money.velviren.model.AutoPaymentRepository

internal class AutoPaymentCancelUseCase(
        private val velviRenRepo: AutoPaymentRepository
) : UseCase<AutoPaymentParams, Outcome<Unit>>() {

    override fun compute(params: AutoPaymentParams): Outcome<Unit> {
        return velviRenRepo.updateAutoPayment(params)
    }
}
