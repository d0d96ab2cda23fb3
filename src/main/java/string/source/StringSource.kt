/*
 * Supplies one String value asynchronously as an RxJava Single.
 */
package string.source

import rx.Single

interface StringSource {
    fun getValue(): Single<String>
}
