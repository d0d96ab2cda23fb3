/*
 * The sealed root of the config loading responses, parsed through a custom Gson deserializer.
 */
package remoteconfig2

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.remoteconfig.deserializer.ConfigLoadingResponseDeserializer

@JsonAdapter(ConfigLoadingResponseDeserializer::class)
sealed class ConfigLoadingResponse
