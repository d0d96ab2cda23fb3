package ru.quasano.money.allAccounts

import app.common.action.Runners
import loading.LoadingHandler
import loading.LoadingRequest
import ru.quasano.money.core.arch.AbstractPresenter

abstract class AllAccountsAbstractPresenter<T : Any>(
    executors: Runners,
    view: T,
     loadingHandler: LoadingHandler,
    presenterName: String,
) : AbstractPresenter<T>(executors, view) {

    // Runs the action asynchronously and reports it to the loading handler before and after it runs.
    protected val asyncWithLoadingHandler: (() -> Unit) -> Unit = { action ->
        backgroundExecutor.invoke {
            // The request pairs the presenter name with the action's runtime class name.
            val request = LoadingRequest(
                presenterName,
                action::class.java.name
            )
            loadingHandler.startRequest(request)
            action.invoke()
            // Runs only if the action returns normally; if it throws, the request is started but
            // never finished.
            loadingHandler.finishRequest(request)
        }
    }

}
