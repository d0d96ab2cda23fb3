/*
 * A stateless singleton outcome that Jackson selects when a redemption response has status
 * Processing.
 */
package ru.evtatia.sdk.wallet_loyalty.model

object BonusCodeRedeemProcessingResponse : BonusCodeRedeemResponse()
