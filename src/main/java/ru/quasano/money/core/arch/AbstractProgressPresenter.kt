package ru.quasano.money.core.arch

import app.common.action.Runners
import app.common.action.ScreenView

/**
 * Presenter of a [ScreenView] that shows the view's progress while background work runs.
 */
abstract class AbstractProgressPresenter<VIEW : ScreenView>(
    executors: Runners,
    view: VIEW? = null
) : AbstractPresenter<VIEW>(executors, view) {

    /**
     * Start of background work: shows the view's progress.
     */
    open fun onStart() {
        onView { showProgress() }
    }

    /**
     * End of background work: hides the view's progress.
     */
    open fun onStop() {
        onView { hideProgress() }
    }

    /**
     * Shows progress, runs [action] on the background executor and hides progress when it ends,
     * also when it throws.
     */
    protected fun runWithProgress(action: () -> Unit) {
        onView { showProgress() }
        backgroundExecutor {
            try {
                action()
            } finally {
                onView { hideProgress() }
            }
        }
    }
}
