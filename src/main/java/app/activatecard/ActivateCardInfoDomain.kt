package app.activatecard

import java.math.BigDecimal

/**
 * The three awaiting flags are separate values, so several may be true at once.
 */
data class ActivateCardInfoDomain (

    /** Флаг, показывающий, что карта требует простой активации */
    val awaitingActivation: Boolean,

    /** Флаг, показывающий, что карта требует активации Стрелки */
    val awaitingArrowPass: Boolean,

    /** Флаг, показывающий, что карта требует установки ПИН-кода */
    val awaitingSetPin: Boolean,

    /** Идентификатор */
    val id: String,

    /** Сумма контракта Стрелки */
    val activationContractSum: BigDecimal?
)
