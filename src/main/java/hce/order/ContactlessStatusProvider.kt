/*
 * Derives the contactless payment status from the device's NFC setup. getStatus returns Pending
 * unless the device supports NFC HCE and the component from McbpHceServiceImpl is the default
 * payment service. Only when both hold does resolveFallbackStatus choose between Declined and
 * Approved, based on whether NFC is enabled.
 */
package hce.order

import android.content.Context
import app.cards.presentation.ContactlessPaymentStatus
import app.datetime.format.DeviceUtils
import ru.quasano.money.contactless.McbpHceServiceImpl

class ContactlessStatusProvider : ContactlessStatusSource {
    override fun getStatus(context: Context): ContactlessPaymentStatus {
        val componentName = McbpHceServiceImpl.getComponentName()

        return if (!DeviceUtils.hasNfcHceFeature(context) || !DeviceUtils.isDefaultPaymentService(context, componentName)) {
            ContactlessPaymentStatus.Pending
        } else {
            resolveFallbackStatus(context)
        }
    }

    private fun resolveFallbackStatus(context: Context) =
        if (DeviceUtils.isNfcEnabled(context)) {
            ContactlessPaymentStatus.Declined
        } else {
            ContactlessPaymentStatus.Approved
        }
}
