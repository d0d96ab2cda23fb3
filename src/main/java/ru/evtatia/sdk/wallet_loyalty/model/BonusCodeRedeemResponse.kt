/*
 * Root of the redemption response hierarchy, where Jackson picks the subclass from the value of
 * the status property.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * A status that matches no listed name, or a missing status, resolves to
 * BonusCodeRedeemResponseDefaultType instead of failing; visible keeps status in the data handed
 * to the chosen subtype.
 */
@JsonTypeInfo(
    defaultImpl = BonusCodeRedeemResponseDefaultType::class,
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "status",
    visible = true
)
/**
 * These names mirror the strings in BonusCodeRedeemStatus.
 */
@JsonSubTypes(
    JsonSubTypes.Type(name = "Activated", value = BonusCodeRedeemSuccessResponse::class),
    JsonSubTypes.Type(name = "Processing", value = BonusCodeRedeemProcessingResponse::class),
    JsonSubTypes.Type(name = "Refused", value = BonusCodeRedeemErrorResponse::class),
)
sealed class BonusCodeRedeemResponse
