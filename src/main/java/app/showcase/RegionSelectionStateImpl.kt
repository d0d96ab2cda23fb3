/*
 * Stores the region selection state directly in a Bundle, so every read reflects the latest write
 * to that bundle. The region is kept as a parcelable wrapper, and a missing entry reads as
 * defaultRegion(). A missing progress flag reads as false.
 */
package app.showcase

import android.os.Bundle

import app.receipts.region.toRegionDetails
import app.region.RegionDetails
import regionmapping.defaultRegion
import regionmapping.toRegionDetailsWrapper
import ru.quasano.money.payments.payment.receipts.selectCompany.model.RegionDetailsWrapper

class RegionSelectionStateImpl(val bundle: Bundle) : RegionSelectionState {

    override var region: RegionDetails
        get() = bundle.getParcelable<RegionDetailsWrapper?>(KEY_REGION)?.toRegionDetails()
            ?: defaultRegion()
        set(value) = bundle.putParcelable(KEY_REGION, value.toRegionDetailsWrapper())

    override var isProgressVisible: Boolean
        get() = bundle.getBoolean(KEY_IS_PROGRESS_VISIBLE)
        set(value) = bundle.putBoolean(KEY_IS_PROGRESS_VISIBLE, value)

    private companion object {
        const val KEY_REGION = "region"
        const val KEY_IS_PROGRESS_VISIBLE = "isProgressVisible"
    }
}
