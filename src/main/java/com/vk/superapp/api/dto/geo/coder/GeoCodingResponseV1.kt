package com.vk.superapp.api.dto.geo.coder

import g3.c_2

/**
 * request is null when the response has no querying params; results may be an empty array.
 */
data class GeoCodingResponseV1(
    @c_2("request")
    val request: GeoRequest?,
    @c_2("results")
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
        @c_2("bbox")
        val bbox: List<Float>,
        @c_2("pin")
        val pin: List<Float>
    )

    /**
     * Every field is nullable, since any of them may be missing from a result.
     */
    data class    Results(
        /**
         * Toponym name
         */
        @c_2("address")
        val address: String?,
        /**
         * Additional Info
         */
        @c_2("address_details")
        val addressDetails: AddressDetails?,
        @c_2("geometry")
        val geometry: Geometry?,
        @c_2("weight")
        val weight: Float?,
        /**
         * Toponym type
         */
        @c_2("kind")
        val kind: String?,
        @c_2("ref")
        val ref: String?
    )
}
