package cards.api

import g3.c_2

/**
 * Serialized as isDefault; only this flag is sent in the body.
 */
internal data class SaveBrabeNorRequest(
    @c_2("isDefault")
    val isDefault: Boolean
)
