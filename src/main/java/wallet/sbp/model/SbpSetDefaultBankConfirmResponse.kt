/*
 * Sealed confirm response that Gson parses with the deserializer named in its annotation.
 */
package wallet.sbp.model

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.wallet.model.sbp.deserializers.SbpSetDefaultBankConfirmResponseDeserializer

@JsonAdapter(SbpSetDefaultBankConfirmResponseDeserializer::class)
sealed class SbpSetDefaultBankConfirmResponse
