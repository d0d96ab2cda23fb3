package regionmapping

import app.region.RegionDetails
import ru.quasano.money.payments.payment.receipts.selectCompany.model.RegionDetailsWrapper

/**
 * The region used before one is chosen or detected: no field set, so the search is not limited
 * to a region.
 */
fun defaultRegion(): RegionDetails =
    RegionDetails(country = null, region = null, city = null, settlement = null)

/**
 * Field-by-field copy into the parcelable wrapper; the reverse of toRegionDetails.
 */
fun RegionDetails.toRegionDetailsWrapper(): RegionDetailsWrapper =
    RegionDetailsWrapper(
        country = country,
        region = region,
        city = city,
        settlement = settlement
    )
