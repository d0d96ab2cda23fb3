/*
 * Sealed root of the main-menu-buttons update results; Gson decodes it through the named
 * deserializer.
 */
package settings

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.settings_api.api.deserializer.PostMobileApplicationMainMenuButtonsResponseDeserializer

@JsonAdapter(value = PostMobileApplicationMainMenuButtonsResponseDeserializer::class)
sealed class PostMobileApplicationMainMenuButtonsResponse
