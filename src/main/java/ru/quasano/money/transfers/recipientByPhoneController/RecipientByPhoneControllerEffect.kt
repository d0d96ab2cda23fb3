package ru.quasano.money.transfers.recipientByPhoneController

/**
 * One-shot commands the view model sends to the screen.
 */
sealed class RecipientByPhoneControllerEffect {
    /**
     * Показать измененную строку ввода номера
     * @param query - измененная строка
     */
    data class UpdateInputQuery(val query: String) : RecipientByPhoneControllerEffect()
}
