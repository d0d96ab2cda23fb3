/*
 * Pulls the ConfirmData parcelable from an SMSValidationFragment's arguments under the key
 * CONFIRM_DATA.
 */
package sms.view

import ru.quasano.sdk.fines.presentation.phonevalidation.money.sms.ConfirmData
import ru.quasano.sdk.fines.presentation.phonevalidation.money.sms.SMSValidationFragment

class ConfirmDataExtractor {
    fun extractConfirmData(fragment: SMSValidationFragment): ConfirmData {
        // Throws NullPointerException if the arguments or that entry are missing.
        return fragment.arguments!!.getParcelable<ConfirmData>("CONFIRM_DATA")!!
    }
}
