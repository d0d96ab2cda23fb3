package regionutils

import app.region.RegionDetails

/**
 * Region helpers of the company selection screen.
 */
object RegionFormatter {

    /**
     * The region used when none could be detected.
     */
    fun defaultRegion(): RegionDetails = regionmapping.defaultRegion()

    /**
     * Name shown for [region]: its most precise part that is set (settlement, city, region,
     * country), or an empty string.
     */
    fun format(region: RegionDetails): String =
        listOf(region.settlement, region.city, region.region, region.country)
            .firstOrNull { !it.isNullOrBlank() }
            .orEmpty()
}
