package app.region

import g3.c_2

/**
 * Представляет данные о регионе
 */
data class RegionDetails(
    @c_2("country") val country: String?,
    @c_2("region") val region: String?,
    @c_2("city") val city: String?,
    @c_2("settlement") val settlement: String?
)
