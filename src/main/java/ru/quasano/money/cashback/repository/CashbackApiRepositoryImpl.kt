/*
 * Fetches the loyalty partner list from WalletLoyaltyApi, maps each item to a CashbackPartner and
 * returns the list as an Outcome through the MonthCategoriesSource contract.
 */
package ru.quasano.money.cashback.repository

import api.error.TechnicalFailure
import app.cashback2.MonthCategoriesSource
import ru.quasano.money.client.api.errors.exception.execute
import ru.evtatia.sdk.wallet_loyalty.api.WalletLoyaltyApi
import app.loyalty.mapping.CashbackPartner
import app.loyalty.mapping.toPartnerDomain
import api.result.Outcome

public class CashbackApiRepositoryImpl(private val cashbackApi: WalletLoyaltyApi) : MonthCategoriesSource {
    /**
     * Any API error becomes a Failure with a generic TechnicalFailure, so callers cannot tell
     * error kinds apart.
     */
    override fun loadCategories(): Outcome<List<CashbackPartner>> = execute {
        // An empty items list gives Success with an empty list, not a Failure. Mapping is
        // one-to-one, so count and order are kept.
        cashbackApi.partnersGet("")
            .fold(
                onSuccess = { response, _ ->
                    Outcome.Success(
                        response.items.map { model ->
                            model.toPartnerDomain()
                        }
                    )
                },
                onError = {
                    Outcome.Failure(TechnicalFailure())
                }
            )
    }
}
