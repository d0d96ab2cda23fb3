package ru.quasano.money.identification.repository

import api.result.Outcome
import app.esia.EsiaAccountRequest
import app.esia.EsiaAuthorizationUrlResponse
import app.esia.EsiaPersonalDataRequest
import app.esia.EsiaPersonalDataResponse
import identification.api.EsiaPersonifyApi
import identification.data.ServiceRepository
import ru.quasano.money.client.api.errors.exception.execute

/**
 * Thin wrapper over the ESIA API; each call runs inside execute, which turns the service call into
 * an Outcome instead of letting it throw.
 */
internal class IdentificationEsiaRepositoryImpl(
    private val service: EsiaPersonifyApi
) : ServiceRepository {

    override fun personifyEsiaGetAuthorizationUrl(): Outcome<EsiaAuthorizationUrlResponse> = execute {
        service.getAuthorizationUrl()
    }

    /**
     * The fields map is sent as given inside the account request.
     */
    override fun personifyEsiaPersonifyAccount(synonym: String, fields: Map<String, String>): Outcome<Unit> = execute {
        service.personifyAccount(EsiaAccountRequest(synonym, fields))
    }

    override fun personifyEsiaGetPersonalData(redirectedUrl: String): Outcome<EsiaPersonalDataResponse> = execute {
        service.getPersonalData(EsiaPersonalDataRequest(redirectedUrl))
    }

}
