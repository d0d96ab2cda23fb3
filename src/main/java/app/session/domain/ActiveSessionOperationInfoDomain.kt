package app.session.domain

import ru.quasano.money.core.model.Amount

/**
 * Domain model of ActiveSessionOperationInfo
 * @property [operationName] name of operation
 * @property [operationKey] operational key
 * @property [amount] monetary amount
 */
data class ActiveSessionOperationInfoDomain(
    val operationName: String? = null,
    val operationKey: String? = null,
    val amount: Amount? = null
)
