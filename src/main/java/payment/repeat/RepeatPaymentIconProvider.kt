/*
 * Icon lookup by scid, with an existence check and a default.
 */
package payment.repeat

import android.graphics.drawable.Drawable

interface RepeatPaymentIconProvider {

    fun getIcon(scid: String): Drawable

    fun hasIcon(scid: String?): Boolean

    fun getDefaultIcon(): Drawable
}
