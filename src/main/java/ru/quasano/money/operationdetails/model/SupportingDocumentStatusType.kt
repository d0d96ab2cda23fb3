package ru.quasano.money.operationDetails.model

import g3.c_2

/**
 * Parcelled by constant name, so renaming a constant changes the written value.
 */
enum class SupportingDocumentStatusType {
    @c_2("Ready")
    READY,
    @c_2("Pending")
    PENDING
}
