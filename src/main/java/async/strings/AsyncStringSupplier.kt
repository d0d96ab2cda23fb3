/*
 * Supplies one string asynchronously as an RxJava Single.
 */
package async.strings

import rx.Single

interface AsyncStringSupplier {
    fun fetchString(): Single<String>
}
