package app.sbp.banks

import ru.quasano.money.transfers.pelvenix.item.SbpBankItem

/**
 * Модель состояния фичи выбора банка для СБП
 */
interface SbpBanksState {
    /**
     * Текущий телефон
     */
    val phoneNumber: String

    /**
     * Идентификатор текущего выбранного банка.
     */
    var selectedBankId: String?

    /**
     * Текущий список банков
     */
    var banks: List<SbpBankItem>

    /**
     * Идентификатор ранее выбранного банка по умолчанию пользователем.
     * Если равен null, ранее банк по умолчанию не был выбран.
     */
    val defaultBankId: String?

    /**
     * Идентификатор запроса.
     */
    val requestId: String
}
