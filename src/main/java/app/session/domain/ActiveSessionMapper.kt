package app.session.domain

import java.math.BigDecimal

import ru.quasano.money.authenticator.api.domain.ActiveSessionType
import ru.quasano.money.core.model.Amount
import ru.quasano.money.core.model.YmCurrency
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.ActiveSessionApi
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.ActiveSessionApiDefaultType
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.ActiveSessionApiPushApp
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.ActiveSessionApiPushCode
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.ActiveSessionApiType
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.ActiveSessionOperationInfo
import ru.evtatia.sdk.yooshopping_specification.model.MonetaryAmount

/**
 * Keeps list order and size; an empty list gives an empty list.
 */
internal fun List<ActiveSessionType>.toApiTypes(): List<ActiveSessionApiType> =
    map { it.toApiType() }

/**
 * This when has no else branch, so adding a constant to ActiveSessionType stops compilation until
 * it is mapped here; UNKNOWN goes to UNKNOWN_ENUM.
 */
internal fun ActiveSessionType.toApiType(): ActiveSessionApiType =
    when (this) {
        ActiveSessionType.PUSH_APP -> ActiveSessionApiType.PUSH_APP
        ActiveSessionType.PUSH_CODE -> ActiveSessionApiType.PUSH_CODE
        ActiveSessionType.UNKNOWN -> ActiveSessionApiType.UNKNOWN_ENUM
    }

internal fun List<ActiveSessionApi>.toDomainSessions(): List<ActiveSession> =
    map { it.toDomainSession() }

/**
 * Inverse of toApiType, so each type survives a round trip unchanged.
 */
internal fun ActiveSessionApiType.toDomainType(): ActiveSessionType =
    when (this) {
        ActiveSessionApiType.PUSH_APP -> ActiveSessionType.PUSH_APP
        ActiveSessionApiType.PUSH_CODE -> ActiveSessionType.PUSH_CODE
        ActiveSessionApiType.UNKNOWN_ENUM -> ActiveSessionType.UNKNOWN
    }

/**
 * The BigDecimal constructor throws NumberFormatException if value cannot be converted, which
 * aborts the whole list mapping.
 */
internal fun MonetaryAmount.toAmount() =
    Amount(
        BigDecimal(value),
        YmCurrency(currency)
    )

/**
 * Without an else branch this compiles only while the three cases cover every ActiveSessionApi
 * subtype; missing operation info stays null, and the default type carries only type and id.
 */
internal fun ActiveSessionApi.toDomainSession() = when (this) {
    is ActiveSessionApiPushApp -> ActiveSessionPushApp(
        type = type.toDomainType(),
        authProcessId = authProcessId,
        operationInfo = operationInfo?.toOperationInfo()
    )
    is ActiveSessionApiPushCode -> ActiveSessionPushCode(
        type = type.toDomainType(),
        authProcessId = authProcessId,
        confirmationCode = confirmationCode,
        operationInfo = operationInfo?.toOperationInfo()
    )
    is ActiveSessionApiDefaultType -> ActiveSessionDefaultType(
        type = type.toDomainType(),
        authProcessId = authProcessId
    )
}

/**
 * A null amount stays null rather than becoming zero.
 */
internal fun ActiveSessionOperationInfo.toOperationInfo() = ActiveSessionOperationInfoDomain(
    operationName = operationName,
    operationKey = operationKey,
    amount = amount?.toAmount()
)
