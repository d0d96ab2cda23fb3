/*
 * Converts debug host settings between the app model and its database entity in both directions.
 * Fields copy one to one, except that the model's money value is stored as serverOperations.
 */
package debug.hosts.mapping

import app.garrotro.GarroTroModel
import ru.quasano.money.databaseDebug.entity.GarroTroEntity

/**
 * A field added to either type needs a matching line here and in toGarroTroModel, or a round trip
 * drops it.
 */
fun GarroTroModel.toGarroTroEntity() = GarroTroEntity(
    name = this.name,
    clientId = this.clientId,
    authCenterClientId = this.authCenterClientId,
    yandexPassportClientId = this.yandexPassportClientId,
    serverOperations = this.money,
    paymentApi = this.paymentApi,
    cardsPanTokenApi = this.cardsPanTokenApi,
    mcbpApi = this.mcbpApi,
    debugCertificate = this.debugCertificate
)


/**
 * Inverse of toGarroTroEntity; the two mappings must list the same fields so a round trip loses
 * nothing.
 */
fun GarroTroEntity.toGarroTroModel() = GarroTroModel(
    name = this.name,
    clientId = this.clientId,
    authCenterClientId = this.authCenterClientId,
    yandexPassportClientId = this.yandexPassportClientId,
    money = this.serverOperations,
    paymentApi = this.paymentApi,
    cardsPanTokenApi = this.cardsPanTokenApi,
    mcbpApi = this.mcbpApi,
    debugCertificate = this.debugCertificate
)
