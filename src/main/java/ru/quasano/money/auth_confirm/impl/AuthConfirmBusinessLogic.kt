/*
 * Works out, for the current SessionInfo and an incoming LoadResult, which f_2 value comes next,
 * and every branch keeps the state unchanged. Idle, Empty and Done each hand an effect to
 * showEffect and also pass source, while Loading calls checkAuth on the interactor.
 * AuthConfirmViewModelFactory supplies the constructor's lambdas.
 */
package ru.quasano.money.auth_confirm.impl

import shopping.article.auth.AuthCheck
import app.res.ids.ErrorState
import app.res.ids.LoadResult
import app.res.ids.SessionInfo
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

internal class AuthConfirmBusinessLogic(
    private val showState: suspend (SessionInfo) -> LoadResult,
    private val showEffect: suspend (ErrorState) -> Unit,
    private val source: suspend () -> LoadResult,
    private val interactor: AuthCheck
) : (SessionInfo, LoadResult) -> f_2<SessionInfo, LoadResult> {

    /**
     * This when compiles as an expression only because every SessionInfo is a Content.
     */
    override fun invoke(state: SessionInfo, action: LoadResult): f_2<SessionInfo, LoadResult> = when (state) {
        is SessionInfo.Content -> handleContent(state, action)
    }

    private fun handleContent(state: SessionInfo.Content, action: LoadResult): f_2<SessionInfo, LoadResult> = when (action) {
        LoadResult.Idle, LoadResult.Empty -> f_2.c.a(state) {
            i {
                showEffect(ErrorState.Dismissed)
            }
            f(source)
        }
        LoadResult.Done -> f_2.c.a(state) {
            i {
                showEffect(ErrorState.Hidden)
            }
            f(source)
        }
        // Unlike the branches above, Loading passes no source.
        LoadResult.Loading -> f_2.c.a(state) {
            f {
                interactor.checkAuth()
            }
        }
        // any other action leaves the state as it is and keeps listening to the source
        else -> f_2.c.b(state, source)
    }
}
