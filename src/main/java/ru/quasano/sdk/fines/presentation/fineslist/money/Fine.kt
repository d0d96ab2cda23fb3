package ru.quasano.sdk.fines.presentation.fineslist.money

import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse

/**
 * @param autoPaymentEnabled автоплатеж включен для начисления
 */
data class Fine(
    val fine: StateChargesGetResponse.Item,
    val autoPaymentEnabled: Boolean,
) : FineWrapper()
