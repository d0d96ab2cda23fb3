package string.source

import rx.d_2

/**
 * Supplies a single string value asynchronously.
 */
internal interface StringSource {
    fun getValue(): d_2<String>
}
