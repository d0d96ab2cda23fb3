/*
 * Sealed set-default-bank response that Gson parses through the annotated deserializer.
 */
package wallet.sbp.model

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.wallet.model.sbp.deserializers.SbpSetDefaultBankResponseDeserializer

@JsonAdapter(SbpSetDefaultBankResponseDeserializer::class)
sealed class SbpSetDefaultBankResponse
