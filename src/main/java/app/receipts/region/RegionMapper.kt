/*
 * Copies country, region, city and settlement unchanged from the receipts wrapper into a
 * RegionDetails, field by field.
 */
package app.receipts.region

import app.region.RegionDetails
import ru.quasano.money.payments.payment.receipts.selectCompany.model.RegionDetailsWrapper

fun RegionDetailsWrapper.toRegionDetails(): RegionDetails {
    return RegionDetails(
        country = this.country,
        region = this.region,
        city = this.city,
        settlement = this.settlement
    )
}
