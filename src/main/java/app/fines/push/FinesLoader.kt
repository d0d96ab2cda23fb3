package app.fines.push

import rx.Single

/**
 * Loads the push subscription results for fines as a stream.
 */
interface FinesLoader {

    /**
     * @return поток, эмитящий [PushSubscribeResult]
     */
    fun loadFines(): Single<PushSubscribeResult>
}
