/*
 * Sealed base for default-bank responses; its JsonAdapter annotation makes Gson parse it through
 * SbpDefaultBankDeserializer.
 */
package transfers.api

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.transfers.api.deserializer.SbpDefaultBankDeserializer

@JsonAdapter(SbpDefaultBankDeserializer::class)
sealed class SbpDefaultBankResponse
