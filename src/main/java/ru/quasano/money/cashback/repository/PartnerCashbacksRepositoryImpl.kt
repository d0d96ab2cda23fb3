/*
 * Fetches the month categories of the PARTNERS group from the wallet loyalty API and returns them
 * as cashback items inside an Outcome. The nested item lists of every returned group are merged
 * into one list before mapping.
 */
package ru.quasano.money.cashback.repository

import cashbackitems.CashbackItem
import app.cashback2.MonthCategoriesRepository
import app.cashback2.mapMonthCategories
import api.error.TechnicalFailure
import api.result.Outcome
import ru.quasano.money.client.api.errors.exception.execute
import ru.evtatia.sdk.wallet_loyalty.api.WalletLoyaltyApi
import ru.evtatia.sdk.wallet_loyalty.model.MonthCategoryGroupType

internal class PartnerCashbacksRepositoryImpl(
    val cashbackApi: WalletLoyaltyApi
) : MonthCategoriesRepository {

    override suspend fun loadMonthCategories(): Outcome<List<CashbackItem>> {
        return execute {
            cashbackApi
                .profileMonthCategoriesGet("", listOf(MonthCategoryGroupType.PARTNERS))
                .fold(
                    { response, _ ->
                        val result = response.items.flatMap { it.items }
                        Outcome.Success(result.mapMonthCategories())
                    },
                    {
                        // The error branch's details are discarded, so every API failure reaches
                        // callers as the same TechnicalFailure.
                        Outcome.Failure(TechnicalFailure())
                    }
                )
        }
    }
}
