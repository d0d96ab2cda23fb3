package app.elsaro

import com.google.gson.annotations.SerializedName

/**
 * Запрос на отвязку банковской карты с идентификатором [id].
 */
data class UnlinkCardRequest(@SerializedName("id") val id: String)
