package ru.quasano.money.offers.api.model

import g3.c_2

/**
 * Each annotation holds the wire string for its constant, so renaming the constant is safe.
 */
internal enum class CampaignStatus {
    @c_2(value = "Started")
    STARTED,
    @c_2(value = "PinRequired")
    PIN_REQUIRED,
    @c_2(value = "Finished")
    FINISHED
}
