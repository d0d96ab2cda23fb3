package ru.quasano.money.transfers.api.model

import g3.c_2

/**
 * Restriction codes; the annotation maps the wire string to the constant.
 */
enum class BankCardRecipientRestrictions {
    @c_2("FraudSuspect")
    FRAUD_SUSPECT
}
