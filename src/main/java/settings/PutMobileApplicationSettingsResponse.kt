/*
 * Sealed root of the settings update results; Gson decodes it through the named deserializer.
 */
package settings

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.settings_api.api.deserializer.PutMobileApplicationSettingsResponseDeserializer

@JsonAdapter(value = PutMobileApplicationSettingsResponseDeserializer::class)
sealed class PutMobileApplicationSettingsResponse
