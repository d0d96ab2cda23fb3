/*
 * View data for one operation row: icon, optional badge, title and value texts, with the source
 * PfmOperation kept alongside.
 */
package pfm.spending.viewentities

import android.graphics.drawable.Drawable
import pfm.models.PfmOperation

data class OperationListViewEntity(
    val id: String,
    val incoming: Boolean = false,
    val icon: Drawable?,
    val badge: Drawable? = null,
    val title: CharSequence?,
    val subTitle: CharSequence?,
    val value: CharSequence? = null,
    val subValue: CharSequence? = null,
    val operationData: PfmOperation
)
