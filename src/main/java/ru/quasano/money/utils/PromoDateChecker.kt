/*
 * Decides whether each of two promo stages is on: a stage is on when its app settings preference
 * is set, or else when today matches its fixed dates.
 */
package ru.quasano.money.utils

import org.threeten.bp.LocalDate
import ru.quasano.money.App

object PromoDateChecker {

    /**
     * Closed range, so both end days count.
     */
    private val promoRange = LocalDate.of(2019, 12, 30)..LocalDate.of(2020, 1, 5)
    private val promoDates = listOf(
        LocalDate.of(2019, 12, 31)
    )

    private fun isInPromoRange() = promoRange.contains(LocalDate.now())
    private fun isInPromoDates() = promoDates.contains(LocalDate.now())

    fun isFirstStagePromo() = App.getAppSettings().isNewYearHatActivePreference().value || isInPromoRange()
    fun isSecondStagePromo() = App.getAppSettings().isSnowWalletActivePreference().value || isInPromoDates()
}
