package ru.quasano.money.offers.api.model

import g3.c_2

/**
 * Annotation values carry the serialized names; Kotlin constant names may change without affecting
 * the wire format.
 */
internal enum class CampaignType {
    @c_2(value = "CodeOnline")
    CODE_ONLINE,
    @c_2(value = "CodeOffline")
    CODE_OFFLINE,
    @c_2(value = "Promo")
    PROMO,
    @c_2(value = "Banner")
    BANNER,
    @c_2(value = "Gift")
    GIFT
}
