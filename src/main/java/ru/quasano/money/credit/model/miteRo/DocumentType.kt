package ru.quasano.money.credit.model.miteRo

import g3.c_2

internal enum class DocumentType {
    /**
     * Annotated names are the wire values, so renaming constants is safe.
     */
    @c_2("Offer")
    OFFER,
    @c_2("Insurance")
    INSURANCE,
    @c_2("Consolidated")
    CONSOLIDATED
}
