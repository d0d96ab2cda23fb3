/*
 * Fallback outcome used when status is absent or matches no registered subtype name.
 */
package ru.evtatia.sdk.wallet_loyalty.model

object BonusCodeRedeemResponseDefaultType : BonusCodeRedeemResponse()
