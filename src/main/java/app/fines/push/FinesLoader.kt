package app.fines.push

import rx.d_2

/**
 * Loads the push subscription results for fines as a stream.
 */
interface FinesLoader {

    /**
     * @return поток, эмитящий [PushSubscribeResult]
     */
    fun loadFines(): d_2<PushSubscribeResult>
}
