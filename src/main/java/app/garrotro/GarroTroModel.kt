/*
 * Stores an SdkConfig's values in a data class and builds an SdkConfig back from them. The
 * secondary constructor copies each getter into a field. toHostsProvider returns an anonymous
 * SdkConfig that reads those fields back. Every getter makes the round trip except getMoneyApi,
 * which is recomputed.
 */
package app.garrotro

import app.config3.SdkConfig

data class GarroTroModel(
    val name: String,
    val clientId: String,
    val authCenterClientId: String,
    val yandexPassportClientId: String,
    val money: String,
    val paymentApi: String,
    val cardsPanTokenApi: String,
    val mcbpApi: String,
    val debugCertificate: Boolean
) {

    /**
     * The field names differ from the getter names: getApiKey fills authCenterClientId,
     * getAppSecret fills yandexPassportClientId, getAuthBaseUrl fills mcbpApi and isSandbox fills
     * debugCertificate.
     */
    constructor(provider: SdkConfig) : this(
        provider.name,
        provider.clientId,
        provider.getApiKey(),
        provider.getAppSecret(),
        provider.money,
        provider.paymentApi,
        provider.getCardsPanTokenApi(),
        provider.getAuthBaseUrl(),
        provider.isSandbox()
    )

    fun toHostsProvider(): SdkConfig = object : SdkConfig {

        override fun getName(): String = this@GarroTroModel.name

        override fun getClientId(): String = this@GarroTroModel.clientId

        override fun getApiKey(): String = this@GarroTroModel.authCenterClientId

        override fun getAppSecret(): String = this@GarroTroModel.yandexPassportClientId

        override fun getMoney(): String = this@GarroTroModel.money

        override fun getCardsPanTokenApi(): String = this@GarroTroModel.cardsPanTokenApi
        override fun getPaymentApi(): String = this@GarroTroModel.paymentApi
        override fun getAuthBaseUrl(): String = this@GarroTroModel.mcbpApi
        // This value is derived, not stored: a money of "m" yields "m/api", whatever the source
        // config returned here.
        override fun getMoneyApi(): String = "${this@GarroTroModel.money}/api"
        // Follows debugCertificate.
        override fun isSandbox(): Boolean = this@GarroTroModel.debugCertificate
    }
}
