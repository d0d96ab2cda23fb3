package ru.quasano.money.model

import serialization.JsonName

/**
 * Статус операции
 */
enum class OperationStatus(val code: String) {

    /**
     * Операция проведена успешно
     */
    @JsonName("success")
    SUCCESS("success"),

    /**
     * Операция отменена или не проведена.
     */
    @JsonName("refused")
    REFUSED("refused"),

    /**
     * Операция не завершена.
     */
    @JsonName("in_progress")
    IN_PROGRESS("in_progress")
}
