package ru.evtatia.sdk.auth.transferData

/**
 * Prepares the data with which a signed-in account is handed over by an aux token.
 */
interface TransferDataRepository {

    /**
     * Exchanges [auxToken] for the cryptogram of the handed-over data; a failed result holds a
     * [ru.evtatia.sdk.auth.api.model.Failure].
     */
    suspend fun prepareData(auxToken: String): Result<String>
}
