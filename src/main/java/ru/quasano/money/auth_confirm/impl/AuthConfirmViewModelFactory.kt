/*
 * Creates the auth-confirm view model by calling e with a name, a block that produces the initial
 * Content state and a block that builds AuthConfirmBusinessLogic. modelClass is never read, and
 * the result is cast to T without a check.
 */
package ru.quasano.money.auth_confirm.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import shopping.article.auth.AuthCheck
import app.res.ids.ErrorState
import app.res.ids.LoadResult
import app.res.ids.SessionInfo
import ru.quasano.money.auth_confirm.domain.AuthConfirmData
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

class AuthConfirmViewModelFactory(private val authConfirmData: AuthConfirmData,
                                  private val interactor: AuthCheck):
    ViewModelProvider.NewInstanceFactory()
{
    companion object;

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        e<SessionInfo, LoadResult, ErrorState>(
            "AuthConfirm",
            {
                // The four fields go to Content by position, so their order must match its
                // parameters.
                f_2.c.a(SessionInfo.Content(authConfirmData.device, authConfirmData.browser, authConfirmData.ip, authConfirmData.time)) {
                    // render the initial state through showState
                    f { this@e.b().invoke(this@a.c()) }
                }
            },
            {
                // b(), a() and c() fill showState, showEffect and source by position.
                AuthConfirmBusinessLogic(b(), a(), c(), interactor)
            }
        ) as T
}
