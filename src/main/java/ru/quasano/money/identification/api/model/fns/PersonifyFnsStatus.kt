/*
 * Gson-mapped FNS status strings, running from the waiting steps through ProcessingInSmev to
 * Succeeded. A string that matches no constant deserializes to null.
 */
package ru.quasano.money.identification.api.model.fns

import com.google.gson.annotations.SerializedName as SerializedValue

enum class PersonifyFnsStatus {
    @SerializedValue("WaitForInnConfirmation")
    WAIT_FOR_INN_CONFIRMATION,

    @SerializedValue("WaitForSecondDocument")
    WAIT_FOR_SECOND_DOCUMENT,

    @SerializedValue("WaitForVerifyPersonalData")
    WAIT_FOR_VERIFY_PERSONAL_DATA,

    @SerializedValue("ProcessingInSmev")
    PROCESSING_IN_SMEV,

    @SerializedValue("Succeeded")
    SUCCEEDED
}
