package ru.quasano.money.cards.entity

// тип сообщения для статуса карты
enum class MessageType {
    /**
     * Enum names may be used elsewhere, so renaming or reordering entries can change behaviour
     * outside this file.
     */
    MESSAGE_TYPE_EMPTY,
    MESSAGE_TYPE_CARD_OPENED,
    MESSAGE_TYPE_CARD_OPENED_WITH_SMS,
    MESSAGE_TYPE_CARD_ACTIVATED
}
