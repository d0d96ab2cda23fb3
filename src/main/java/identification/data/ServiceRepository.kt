package identification.data

import api.result.Outcome
import esia.PersonifyEsiaGetAuthorizationUrlResponse
import esia.PersonifyEsiaGetPersonalDataResponse

/**
 * Identification through the public services portal (ESIA): get the authorization page, read the
 * personal data the portal returned after the redirect, and personify the account with the fields
 * the user confirmed.
 */
interface ServiceRepository {

    /**
     * The portal page to open and the redirect address that ends the authorization.
     */
    fun personifyEsiaGetAuthorizationUrl(): Outcome<PersonifyEsiaGetAuthorizationUrlResponse>

    /**
     * Personifies the account with the form fields of the showcase [synonym].
     */
    fun personifyEsiaPersonifyAccount(synonym: String, fields: Map<String, String>): Outcome<Unit>

    /**
     * The personal data form for the address the portal redirected to.
     */
    fun personifyEsiaGetPersonalData(redirectedUrl: String): Outcome<PersonifyEsiaGetPersonalDataResponse>
}
