/*
 * Fetches account identification info from the static content API and, through flatMap, returns
 * only its identificationInfo list as the citizenship list.
 */
package ru.quasano.money.identification.repository

import api.result.Outcome
import app.content.IdentificationInfo
import content.ContentApi
import identification.data.CitizenshipRepository

class IdentificationInfoRepositoryImpl(
    private val staticContentApi: ContentApi
) : CitizenshipRepository {

    override fun getCitizenships(): Outcome<List<IdentificationInfo>> {
        return staticContentApi.getAccountIdentificationInfo()
            .flatMap { info -> Outcome.Success(info.identificationInfo) }
    }
}
