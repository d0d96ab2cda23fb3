package cards.api

import cards.model.Options
import g3.c_2

/**
 * Options are read from the options key of the response.
 */
internal data class OptionsBrabeNorResponse(
    @c_2("options")
    val options: Options
)
