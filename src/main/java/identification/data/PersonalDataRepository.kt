package identification.data

import api.result.Outcome
import identification.methods2.ConfirmationDataResponse

/**
 * Personal data the wallet holds for the user's identification: read it, confirm or cancel it in
 * full, or submit the fields of the periodic (annual) confirmation.
 */
interface PersonalDataRepository {

    /**
     * The showcase to open and the personal data shown on it.
     */
    fun getPersonalData(): Outcome<ConfirmationDataResponse>

    /**
     * The user confirms that the personal data is theirs.
     */
    fun confirmPersonalData(): Outcome<Unit>

    /**
     * The user states that the personal data is not theirs.
     */
    fun cancelPersonalData(): Outcome<Unit>

    /**
     * Sends the field values of the periodic confirmation form.
     */
    fun submitPersonalData(params: Map<String, String>): Outcome<Unit>
}
