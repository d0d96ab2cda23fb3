package app.utils.extensions

import com.google.gson.Gson
import transfer.state.TransferAccountData

/**
 * Writes the account data of a finished account transfer as JSON, the form in which the transfer
 * app hands it over, so that it can travel as a string extra of an intent.
 */
object TransferDataSerializer {

    private val gson = Gson()

    /**
     * Returns the JSON of [data], or null when there is no data.
     */
    fun serialize(data: TransferAccountData?): String? = data?.let { gson.toJson(it) }
}
