package ru.quasano.money.transfers.recipientByPhoneController

import ru.quasano.money.transfers.recipientByPhone.model.RecipientByPhoneParams

/**
 * Inputs to the controller view model, covering typed text and contact selection.
 */
sealed class RecipientByPhoneControllerAction {
    /**
     * Валидация текста, введенного пользователем
     */
    data class ValidateQuery(val query: String) : RecipientByPhoneControllerAction()

    /**
     * Текст прошел валидацию и сформированные [RecipientByPhoneParams]
     */
    data class ValidPhoneEntered(val recipientByPhoneParams: RecipientByPhoneParams) : RecipientByPhoneControllerAction()

    /**
     * Фильтрация контактов по имени([query])
     */
    data class FilterContacts(val query: String) : RecipientByPhoneControllerAction()

    /**
     * Выбрали из списка контаков
     */
    data class ContactSelected(val recipientByPhoneParams: RecipientByPhoneParams) : RecipientByPhoneControllerAction()
}
