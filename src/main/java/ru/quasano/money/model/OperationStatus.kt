package ru.quasano.money.model

import com.google.gson.annotations.SerializedName

/**
 * Статус операции
 */
enum class OperationStatus(val code: String) {

    /**
     * Операция проведена успешно
     */
    @SerializedName("success")
    SUCCESS("success"),

    /**
     * Операция отменена или не проведена.
     */
    @SerializedName("refused")
    REFUSED("refused"),

    /**
     * Операция не завершена.
     */
    @SerializedName("in_progress")
    IN_PROGRESS("in_progress")
}
