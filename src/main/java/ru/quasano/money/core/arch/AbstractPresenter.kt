package ru.quasano.money.core.arch

import app.common.action.Runners

/**
 * Base presenter: holds the attached view and the executors that presenters run their work on.
 *
 * Work goes to [backgroundExecutor]; the view is touched only through [onView], which runs on the
 * main executor and skips the action when no view is attached.
 */
abstract class AbstractPresenter<VIEW : Any>(
    executors: Runners,
    private var view: VIEW? = null
) {

    protected val mainExecutor: (() -> Unit) -> Unit = executors.mainRunner

    protected val backgroundExecutor: (() -> Unit) -> Unit = executors.backgroundRunner

    open fun attachView(view: VIEW) {
        this.view = view
    }

    open fun detachView() {
        view = null
    }

    /**
     * Runs [action] on the main executor with the view attached at that moment; a detached view
     * drops the action.
     */
    protected fun onView(action: VIEW.() -> Unit) {
        mainExecutor {
            view?.action()
        }
    }
}
