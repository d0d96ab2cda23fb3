/*
 * Wraps another AuthPresenter so that access code submission leaves the caller's thread and every
 * view callback comes back through the main looper. attachView wraps the incoming view in
 * MainThreadView before passing it on, so the inner presenter can call the view from its pool
 * thread while the actual UI calls are posted to the main thread. setAccount goes straight through
 * on the caller's thread.
 */
package ru.quasano.money.auth.external

import accountauth.AuthPresenter
import accountauth.AuthView
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import ru.quasano.money.account.YmAccount

/**
 * Presenter that runs [setAccessCode] in background and delivers view callbacks on the main thread,
 * other methods are passthrough.
 */
class AsyncAuthCompletionPresenter(private val presenter: AuthPresenter): AuthPresenter {
    /**
     * Returns at once. The inner presenter's work, and any view calls it makes, run on a pool
     * thread.
     */
    override fun submitAccessCode(accessCode: String) {
        runInBackground {
            presenter.submitAccessCode(accessCode)
        }
    }

    override fun attachView(view: AuthView?) {
        // A null view stays null, so a detach still reaches the inner presenter.
        val mainThreadView = view?.let { MainThreadView(it) }
        presenter.attachView(mainThreadView)
    }

    override fun setAccount(account: YmAccount) {
        presenter.setAccount(account)
    }

    private fun runInBackground(command: () -> Unit) {
        // This is a shared multi-thread pool, so two quick submissions may run at the same time.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(command)
    }

    private class MainThreadView(val view: AuthView): AuthView {
        /**
         * Each show method posts its call instead of making it directly, so the call is deferred
         * even when it comes from the main thread. Posted calls keep the order in which they were
         * posted.
         */
        private val handler = Handler(Looper.getMainLooper())

        override fun showAccessCodeEntry(wrongRepeat: Boolean) = postToMainThread {
            view.showAccessCodeEntry(wrongRepeat)
        }

        override fun showLoading() = postToMainThread {
            view.showLoading()
        }

        override fun showLinkPrompt() = postToMainThread {
            view.showLinkPrompt()
        }

        override fun showCodeProgress() = postToMainThread {
            view.showCodeProgress()
        }

        override fun showDone() = postToMainThread {
            view.showDone()
        }

        override fun showIntro() = postToMainThread {
            view.showIntro()
        }

        override fun showAuthFailed() = postToMainThread {
            view.showAuthFailed()
        }

        private fun postToMainThread(block: () -> Unit) {
            handler.post(block)
        }
    }
}
