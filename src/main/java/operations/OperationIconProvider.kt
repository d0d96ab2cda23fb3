/*
 * Supplies an icon drawable for a PFM operation, and isSupported reports whether this provider
 * handles the given operation.
 */
package operations

import android.content.Context
import android.graphics.drawable.Drawable
import pfm.models.PfmOperation

interface OperationIconProvider {

    fun isSupported(context: Context, operation: PfmOperation): Boolean

    fun getOperationIcon(context: Context, operation: PfmOperation): Drawable
}
