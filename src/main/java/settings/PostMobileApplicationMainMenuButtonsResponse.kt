package settings

import g3.b_2
import ru.quasano.money.settings_api.api.deserializer.PostMobileApplicationMainMenuButtonsResponseDeserializer

/**
 * A custom deserializer chooses the concrete response subclass.
 */
@b_2(value = PostMobileApplicationMainMenuButtonsResponseDeserializer::class)
sealed class PostMobileApplicationMainMenuButtonsResponse
