/*
 * Contract for a loading cycle: presenter setup, request start and finish, overall start and
 * finish, plus listener registration; WorkerThread marks calls expected off the main thread.
 */
package loading

import androidx.annotation.WorkerThread

interface LoadingHandler {

    @WorkerThread
    fun initPresenter(presenterName: String)

    @WorkerThread
    fun startRequest(requestEntity: LoadingRequest)

    @WorkerThread
    fun finishRequest(requestEntity: LoadingRequest)

    @WorkerThread
    fun startLoading()

    fun finishLoading()

    fun addStartListener(start: StartListener)

    fun removeStartListener(start: StartListener)

    fun addFinishListener(finish: FinishListener)

    fun removeFinishListener(finish: FinishListener)
}
