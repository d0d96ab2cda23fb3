/*
 * Builds the account state source as a ProfileStatusInteractorImpl from the citizenship and
 * identification status repositories, returning a new instance on every call.
 */
package profile2

import app.account.state.AccountStateSource
import app.auth.IdentificationStatusRepository
import identification.data.CitizenshipRepository
import ru.quasano.money.profile.impl.ProfileStatusInteractorImpl

class ProfileStatusInteractorFactory {

    fun createProfileStatusInteractor(
        identificationInfoRepository: CitizenshipRepository,
        identificationStatusRepository: IdentificationStatusRepository
    ): AccountStateSource = ProfileStatusInteractorImpl(identificationInfoRepository, identificationStatusRepository)
}
