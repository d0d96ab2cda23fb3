/*
 * Implements ServiceRepository by passing each call straight to EsiaPersonifyApi inside execute,
 * which yields an Outcome for the caller. Arguments are wrapped into request objects: a synonym
 * plus a field map to personify the account, and a redirect URL to fetch personal data.
 */
package ru.quasano.money.identification.repository

import api.result.Outcome
import esia.PersonifyEsiaAccountRequest
import esia.PersonifyEsiaGetAuthorizationUrlResponse
import esia.PersonifyEsiaGetPersonalDataRequest
import esia.PersonifyEsiaGetPersonalDataResponse
import identification.api.EsiaPersonifyApi
import identification.data.ServiceRepository
import ru.quasano.money.client.api.errors.exception.execute

internal class IdentificationEsiaRepositoryImpl(
    private val service: EsiaPersonifyApi
) : ServiceRepository {

    override fun personifyEsiaGetAuthorizationUrl(): Outcome<PersonifyEsiaGetAuthorizationUrlResponse> = execute {
        service.getAuthorizationUrl()
    }

    override fun personifyEsiaPersonifyAccount(synonym: String, fields: Map<String, String>): Outcome<Unit> = execute {
        service.personifyAccount(PersonifyEsiaAccountRequest(synonym, fields))
    }

    override fun personifyEsiaGetPersonalData(redirectedUrl: String): Outcome<PersonifyEsiaGetPersonalDataResponse> = execute {
        service.getPersonalData(PersonifyEsiaGetPersonalDataRequest(redirectedUrl))
    }

}
