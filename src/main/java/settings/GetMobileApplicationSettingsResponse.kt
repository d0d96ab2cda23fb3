package settings

import g3.b_2
import ru.quasano.money.settings_api.api.deserializer.GetMobileApplicationSettingsResponseDeserializer

/**
 * A custom deserializer chooses the success or error subclass.
 */
@b_2(value = GetMobileApplicationSettingsResponseDeserializer::class)
sealed class GetMobileApplicationSettingsResponse
