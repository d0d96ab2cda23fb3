package ru.quasano.money.transfers.api.model

import g3.c_2

/**
 * Each constant maps to the JSON string in its annotation, not to its Kotlin name.
 */
enum class Restriction {
    @c_2("LowBalance")
    LOW_BALANCE,

    @c_2("SimplifiedIdentificationRequired")
    SIMPLIFIED_IDENTIFICATION_REQUIRED,

    @c_2("FullIdentificationRequired")
    FULL_IDENTIFICATION_REQUIRED,

    @c_2("Unsupported")
    UNSUPPORTED,

    @c_2("Resident")
    RESIDENT,

    @c_2("Recipient")
    RECIPIENT
}
