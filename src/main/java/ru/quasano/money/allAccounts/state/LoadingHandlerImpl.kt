/*
 * Counts outstanding loading requests in a set and tells the registry that loading finished
 * whenever a removal leaves the set empty. Requests enter through startRequest and leave in three
 * ways: one at a time through finishRequest, by presenter name in initPresenter, or all at once in
 * startLoading. Each removal path then runs the idle check under the same lock. Listener calls go
 * straight to the registry.
 */
package ru.quasano.money.allAccounts.state

import androidx.annotation.WorkerThread
import loading.FinishListener
import loading.LoadingHandler
import loading.LoadingRegistry
import loading.StartListener
import loading.LoadingRequest

class LoadingHandlerImpl(
        private val loadingObserver: LoadingRegistry
) : LoadingHandler {

    /**
     * Every access locks on this set, and LoadingRequest equality decides which entry
     * finishRequest removes.
     */
    private val requests = HashSet<LoadingRequest>()

    private fun notifyIfIdle() {
        // Callers already hold this monitor, and JVM monitors are reentrant, so the nested lock
        // does not block.
        synchronized(requests) {
            if (requests.isEmpty()) {
                loadingObserver.notifyFinished()
            }
        }
    }

    @WorkerThread
    override fun startLoading() {
        synchronized(requests) {
            requests.clear()
            notifyIfIdle()
        }
    }

    @WorkerThread
    override fun initPresenter(presenterName: String) {
        synchronized(requests) {
            requests.removeAll { it.presenterName == presenterName }
            notifyIfIdle()
        }
    }

    override fun addStartListener(start: StartListener) {
        loadingObserver.addStartListener(start)
    }

    override fun removeFinishListener(finish: FinishListener) {
        loadingObserver.addFinishListener(finish)
    }

    override fun removeStartListener(start: StartListener) {
        loadingObserver.removeStartListener(start)
    }

    override fun finishLoading() {
        loadingObserver.notifyStarted()
    }

    @WorkerThread
    override fun startRequest(requestEntity: LoadingRequest) {
        synchronized(requests) {
            requests.add(requestEntity)
        }
    }

    override fun addFinishListener(finish: FinishListener) {
        loadingObserver.removeFinishListener(finish)
    }

    @WorkerThread
    override fun finishRequest(requestEntity: LoadingRequest) {
        synchronized(requests) {
            requests.remove(requestEntity)
            notifyIfIdle()
        }
    }


}
