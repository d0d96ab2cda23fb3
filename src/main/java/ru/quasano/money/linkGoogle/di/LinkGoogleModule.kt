/*
 * Wires the Google linking screen. createInteractor builds LinkGoogleInteractorImpl from an
 * account provider and a web authorization repository. provideViewModel puts a given interactor,
 * such as one from createInteractor, into LinkGoogleBusinessLogic inside a ViewModel tagged
 * "LinkGoogle" that starts in Loading.
 */
package ru.quasano.money.linkGoogle.di

import account.AccountProvider
import androidx.lifecycle.ViewModel
import ru.quasano.money.linkGoogle.LinkGoogleEffect
import ru.quasano.money.linkGoogle.LinkGoogleEvent
import ru.quasano.money.linkGoogle.LinkGoogleState
import ru.quasano.money.linkGoogle.impl.LinkGoogleBusinessLogic
import ru.quasano.money.linkGoogle.impl.LinkGoogleInteractorImpl
import ru.evtatia.sdk.auth.api.webAuthorization.WebAuthorizationRepository
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import webauth.LinkGoogleInteractor

class LinkGoogleModule {

    fun createInteractor(
        accountProvider: AccountProvider,
        webRepository: WebAuthorizationRepository
    ): LinkGoogleInteractor {
        // The interactor is returned as LinkGoogleInteractor, so callers depend only on that interface.
        return LinkGoogleInteractorImpl(
            accountProvider, webRepository
        )
    }

    fun provideViewModel(
        interactor: LinkGoogleInteractor
    ): ViewModel {
        // The type arguments fix which state, event and effect classes this ViewModel carries.
        return e<LinkGoogleState, LinkGoogleEvent, LinkGoogleEffect>(
            "LinkGoogle",
            {
                f_2.c.a(LinkGoogleState.Loading) {
                    // the first event comes from handing the starting state to the dependencies' b()
                    f { this@e.b()(this@a.c()) }
                }
            }
        ) {
            // The business logic uses the interactor passed to provideViewModel rather than
            // building a new one.
            LinkGoogleBusinessLogic(
                showState = b(),
                showEffect = a(),
                source = c(),
                interactor = interactor
            )
        }
    }

    companion object
}
