package settings

import g3.b_2
import ru.quasano.money.settings_api.api.deserializer.PutMobileApplicationSettingsResponseDeserializer

/**
 * A custom deserializer chooses success or error.
 */
@b_2(value = PutMobileApplicationSettingsResponseDeserializer::class)
sealed class PutMobileApplicationSettingsResponse
