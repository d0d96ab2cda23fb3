package com.vk.backoff

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

/**
 * Resubscribes to this source after an error, at most [maxRetries] times. The first retry waits
 * [initialDelay] milliseconds and every next one waits twice as long as the one before; once the
 * retries are used up, the last error is passed on.
 */
fun <T : Any> Single<T>.retryWithBackoff(maxRetries: Int, initialDelay: Long): Single<T> =
    retryWhen { errors ->
        errors.zipWith(Flowable.range(1, maxRetries + 1)) { error, attempt -> error to attempt }
            .flatMap { (error, attempt) ->
                if (attempt > maxRetries) {
                    Flowable.error(error)
                } else {
                    Flowable.timer(initialDelay shl (attempt - 1), TimeUnit.MILLISECONDS)
                }
            }
    }
