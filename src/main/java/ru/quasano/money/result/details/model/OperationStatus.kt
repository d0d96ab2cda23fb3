package ru.quasano.money.result.details.model

/**
 * Statuses of an operation
 */
enum class OperationStatus {
    /**
     * Status when operation has to be executed later
     */
    PENDING,

    /**
     * Status when operation completed successfully
     */
    COMPLETED,

    /**
     * Status when operation canceled
     */
    CANCELED,

    /**
     * Status when operation authorized
     */
    AUTHORIZED,

    /**
     * Status when operation cleared
     */
    CLEARED;
}
