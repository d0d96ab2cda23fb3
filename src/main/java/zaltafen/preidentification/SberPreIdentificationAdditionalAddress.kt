package zaltafen.preidentification

import com.google.gson.annotations.SerializedName

/**
 * Модель дополнительных данных для предидентификации, фактического адреса.
 *
 * @param region регион (область)
 * @param area район
 * @param city населенный пункт (город)
 * @param street улица
 * @param house номер дома
 * @param block корпус
 * @param flat квартира
 */
data class SberPreIdentificationAdditionalAddress(
    @SerializedName("region") val region: String?,
    @SerializedName("area") val area: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("house") val house: String?,
    @SerializedName("block") val block: String?,
    @SerializedName("flat") val flat: String?,
)
