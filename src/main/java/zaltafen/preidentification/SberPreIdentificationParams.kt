package zaltafen.preidentification

import com.google.gson.annotations.SerializedName

/**
 * Модель параметров авторизации по Сбер ID.
 *
 * @param responseType тип ответа
 * @param clientType тип клиента
 * @param clientId идентификатор клиента
 * @param scope запрашиваемые области доступа
 * @param state значение для проверки целостности данных
 * @param nonce случайное значение
 * @param redirectUri ссылка редиректа
 */
internal data class SberPreIdentificationParams(
    @SerializedName("response_type") val responseType: String,
    @SerializedName("client_type") val clientType: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("scope") val scope: String,
    @SerializedName("state") val state: String,
    @SerializedName("nonce") val nonce: String,
    @SerializedName("redirect_uri") val redirectUri: String
)
