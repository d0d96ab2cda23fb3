/*
 * Saves and loads raw byte data, reporting each result as an Outcome.
 */
package app.placeholder2

import api.result.Outcome

internal interface MasterKeyStorage {

    fun save(data: ByteArray): Outcome<Unit>

    fun load(): Outcome<ByteArray>
}
