/*
 * Address parts of a geocoding result, read by Gson into
 * GeoCodingResponseV1.Results.addressDetails. Each property maps from the JSON key named in its
 * SerializedName, and postal_code is read as a number.
 */
package com.vk.superapp.api.dto.geo.coder

import com.google.gson.annotations.SerializedName

data class AddressDetails(
    @SerializedName("building")
    val building: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("isocode")
    val isoCode: String,
    @SerializedName("locality")
    val locality: String,
    @SerializedName("postal_code")
    val postalCode: Int,
    @SerializedName("region")
    val region: String,
    @SerializedName("street")
    val street: String,
    @SerializedName("subregion")
    val subregion: String,
    @SerializedName("suburb")
    val suburb: String
)
