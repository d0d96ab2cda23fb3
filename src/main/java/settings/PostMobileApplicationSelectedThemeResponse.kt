/*
 * Sealed root of the selected-theme update results; Gson decodes it through the named
 * deserializer.
 */
package settings

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.settings_api.api.deserializer.PostMobileApplicationSelectedThemeResponseDeserializer

@JsonAdapter(value = PostMobileApplicationSelectedThemeResponseDeserializer::class)
sealed class PostMobileApplicationSelectedThemeResponse
