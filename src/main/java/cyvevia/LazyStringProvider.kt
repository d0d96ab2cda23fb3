/*
 * Runs the lambda on each token request and passes its result, possibly null, on; a null consumer
 * means the lambda never runs.
 */
package cyvevia

import ru.quasano.sdk.fines.YooFinesSDK

class LazyStringProvider(private val block: () -> String?) : YooFinesSDK.TokenListener {
    override fun onResult(consumer: YooFinesSDK.TokenCallback?) {
        consumer?.onToken(block())
    }
}
