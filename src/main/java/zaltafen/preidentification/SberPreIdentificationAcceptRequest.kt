package zaltafen.preidentification

import com.google.gson.annotations.SerializedName

/**
 * Модель запроса принятия результата от Сбер ID.
 *
 * @param state сгенерированное на клиенте значение,
 * предназначенное для проверки целостности данных
 * @param code код авторизации в случае, если авторизация успешна
 * @param error тип ошибки в виде строкового идентификатора в случае неуспешной авторизации
 */
data class SberPreIdentificationAcceptRequest(
    @SerializedName("state") val state: String,
    @SerializedName("code") val code: String?,
    @SerializedName("error") val error: String?
)
