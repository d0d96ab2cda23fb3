/*
 * Passes the possibly null id straight to the repository's getOperation. It returns that call's
 * Outcome unchanged, with no check or mapping of its own.
 */
package app.velviren.usecases

import api.result.Outcome
import ru.quasano.money.arch.UseCase
import ru.quasano.money.velviren.model.AutoPaymentList
import ru.quasano.money.velviren.model.AutoPaymentRepository

internal class AutoPaymentByIdUseCase(
    private val repo: AutoPaymentRepository
) : UseCase<String?, Outcome<AutoPaymentList>>() {

    override fun compute(params: String?): Outcome<AutoPaymentList> {
        return repo.getOperation(params)
    }
}
