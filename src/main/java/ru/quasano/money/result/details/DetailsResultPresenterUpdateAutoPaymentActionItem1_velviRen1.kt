package ru.quasano.money.result.details

import api.error.Failure

/**
 * Failure callback that passes each failure on unchanged.
 */
internal class DetailsResultPresenterUpdateAutoPaymentActionItem1_velviRen1(
    private val onFailure: (Failure) -> Unit
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        onFailure(failure)
    }
}
