/*
 * Wires the ESIA authorization screen. createInteractor combines the ESIA service repository and
 * the identification status source into one IdentificationSourceImpl. provideViewModel passes that
 * source both to a block that calls getIdentificationState and to the business logic built in the
 * second lambda.
 */
package ru.quasano.money.identification.di

import androidx.lifecycle.ViewModel
import app.auth.IdentificationStatusSource
import identification.data.ServiceRepository
import ru.quasano.money.identification.esia.authorization.impl.IdentificationEsiaAuthorizationBusinessLogic
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import identification.source.IdentificationSource
import identification.source.IdentificationSourceImpl
import webauth.state.ContentState
import webauth.state.NavigationEvent
import webauth.state.WebAuthAction

internal class IdentificationEsiaAuthorizationModule {

    fun createInteractor(
        identificationEsiaRepository: ServiceRepository,
        identificationStatusRepository: IdentificationStatusSource
    ): IdentificationSource {
        return IdentificationSourceImpl(identificationEsiaRepository, identificationStatusRepository)
    }

    fun provideViewModel(
        interactor: IdentificationSource
    ): ViewModel {
        // Passes the screen key, a first lambda that starts from ContentState.Initial and
        // registers two f blocks, and a second lambda that builds the business logic.
        return e<ContentState, WebAuthAction, NavigationEvent>(
            "IdentificationEsiaAuthorization",
            {
                f_2.c.a(ContentState.Initial) {
                    f {
                        this@e.b().invoke(c())
                    }
                    f {
                        interactor.getIdentificationState()
                    }
                }
            },
            {
                // The interactor given here is the same instance whose getIdentificationState is
                // called in the first lambda.
                IdentificationEsiaAuthorizationBusinessLogic(
                    b(),
                    a(),
                    c(),
                    interactor
                )
            }
        )
    }

    companion object
}
