/*
 * A suspending remote call that turns an aux token into a PrepareTransferResult.
 */
package app.auth3

import ru.quasano.money.auth.auxToken.PrepareTransferResult

interface AuxTokenRemoteSource {
    suspend fun fetchAuxToken(auxToken: String): PrepareTransferResult
}
