package ru.quasano.money.identification.fns.identificationSuccess.model

/**
 * Which outcome the FNS success screen shows: the identification is complete (after the INN
 * confirmation) or the personal data is still being verified (after the second document).
 */
enum class SuccessType {
    IDENTIFICATION_COMPLETE,
    VERIFICATION_IN_PROGRESS
}
