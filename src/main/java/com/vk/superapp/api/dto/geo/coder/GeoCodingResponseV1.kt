package com.vk.superapp.api.dto.geo.coder

import com.google.gson.annotations.SerializedName

/**
 * request is null when the response has no querying params; results may be an empty array.
 */
data class GeoCodingResponseV1(
    @SerializedName("request")
    val request: GeoRequest?,
    @SerializedName("results")
    val results: Array<Results>
) : GeoCodingResponseBase() {

    /**
     * Querying params
     */
    sealed class GeoRequest {
        /**
         * Request made with coordinates
         */
        data class Coordinates(val coordinates: List<Float>) : GeoRequest()

        /**
         * Request made with an address
         */
        data class Address(val address: String) : GeoRequest()
    }

    /**
     * @property bbox Bounding box of the toponym
     * @property pin Toponym coordinate
     */
    data class Geometry(
        @SerializedName("bbox")
        val bbox: List<Float>,
        @SerializedName("pin")
        val pin: List<Float>
    )

    /**
     * Every field is nullable, since any of them may be missing from a result.
     */
    data class    Results(
        /**
         * Toponym name
         */
        @SerializedName("address")
        val address: String?,
        /**
         * Additional Info
         */
        @SerializedName("address_details")
        val addressDetails: AddressDetails?,
        @SerializedName("geometry")
        val geometry: Geometry?,
        @SerializedName("weight")
        val weight: Float?,
        /**
         * Toponym type
         */
        @SerializedName("kind")
        val kind: String?,
        @SerializedName("ref")
        val ref: String?
    )
}
