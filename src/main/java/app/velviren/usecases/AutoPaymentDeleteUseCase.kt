/*
 * Passes the delete params to the repository's deleteAutoPayment and returns the resulting Outcome
 * without any additional processing or checks.
 */
package app.velviren.usecases

import api.result.Outcome
import ru.quasano.money.arch.UseCase
import ru.quasano.money.velviren.model.AutoPaymentDeleteParams
import ru.quasano.money.velviren.model.AutoPaymentRepository

internal class AutoPaymentDeleteUseCase(
    private val repo: AutoPaymentRepository
) : UseCase<AutoPaymentDeleteParams, Outcome<Unit>>() {

    override fun compute(params: AutoPaymentDeleteParams): Outcome<Unit> {
        return repo.deleteAutoPayment(params)
    }
}
