package settings

import g3.b_2
import ru.quasano.money.settings_api.api.deserializer.PostMobileApplicationSelectedThemeResponseDeserializer

/**
 * A custom deserializer chooses the concrete response subclass.
 */
@b_2(value = PostMobileApplicationSelectedThemeResponseDeserializer::class)
sealed class PostMobileApplicationSelectedThemeResponse
