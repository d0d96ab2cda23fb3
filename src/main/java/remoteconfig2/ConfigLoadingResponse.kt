package remoteconfig2

import g3.b_2
import ru.quasano.money.remoteconfig.deserializer.ConfigLoadingResponseDeserializer

/**
 * The annotated deserializer chooses which subclass a loaded config becomes.
 */
@b_2(ConfigLoadingResponseDeserializer::class)
sealed class ConfigLoadingResponse
