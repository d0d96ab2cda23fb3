/*
 * Sealed root of the settings-fetch success and error types; Gson decodes it through the named
 * deserializer.
 */
package settings

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.settings_api.api.deserializer.GetMobileApplicationSettingsResponseDeserializer

@JsonAdapter(value = GetMobileApplicationSettingsResponseDeserializer::class)
sealed class GetMobileApplicationSettingsResponse
