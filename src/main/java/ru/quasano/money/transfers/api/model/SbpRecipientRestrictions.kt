package ru.quasano.money.transfers.api.model

import g3.c_2

/**
 * Only one value is known; a name outside this set fails valueOf when read from a parcel.
 */
enum class SbpRecipientRestrictions {
    @c_2("FraudSuspect")
    FRAUD_SUSPECT
}
