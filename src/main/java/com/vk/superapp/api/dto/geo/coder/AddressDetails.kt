package com.vk.superapp.api.dto.geo.coder

import g3.c_2

/**
 * Every field is non-null, so parsing needs all of them present; postal_code must be numeric, so
 * leading zeros are lost.
 */
data class AddressDetails(
    @c_2("building")
    val building: String,
    @c_2("country")
    val country: String,
    @c_2("isocode")
    val isoCode: String,
    @c_2("locality")
    val locality: String,
    @c_2("postal_code")
    val postalCode: Int,
    @c_2("region")
    val region: String,
    @c_2("street")
    val street: String,
    @c_2("subregion")
    val subregion: String,
    @c_2("suburb")
    val suburb: String
)
