/*
 * Adapts a wallet loyalty API client and a cashback navigation component to the CashbackRepository
 * interface. Every method runs its work inside execute. Each API call's fold turns a success into
 * Outcome.Success with a domain mapping, and turns any failure into
 * Outcome.Failure(TechnicalFailure()), so the error details from the API are dropped. The class
 * holds no state beyond its two constructor dependencies.
 */
package ru.quasano.money.cashback.repository

import api.error.TechnicalFailure
import api.result.Outcome
import app.cashback.web.CashbackNavigation
import app.loyalty.mapping.LoyaltyProgramDomain
import app.loyalty.mapping.toCategoryGroupDomain
import app.loyalty.mapping.toLoyaltyProgramDomain
import app.loyalty.mapping.toLoyaltyProgramDomainFromProgram
import app.cashback2.CashbackRepository
import ru.quasano.money.cashback.domain.CategoryDomain
import ru.quasano.money.cashback.domain.CategoryGroupDomain
import ru.quasano.money.cashback.domain.toCategoryDomain
import ru.quasano.money.client.api.errors.exception.execute
import ru.evtatia.sdk.wallet_loyalty.api.WalletLoyaltyApi
import ru.evtatia.sdk.wallet_loyalty.model.LoyaltyParticipateRequest
import ru.evtatia.sdk.wallet_loyalty.model.MonthCategoryGroupType

internal class CashbackLauncherRepositoryImpl(
    private val cashbackApi: WalletLoyaltyApi,
    private val cashbackIntegration: CashbackNavigation
) : CashbackRepository {

    /**
     * Requests only CHOOSABLE groups and keeps the grouping, unlike getCategoryDomains, which
     * flattens its groups. The first argument is passed as an empty string in both calls.
     */
    override fun getCategoryGroups(): Outcome<List<CategoryGroupDomain>> = execute {
        cashbackApi.profileMonthCategoriesGet(
            "",
            listOf(
                MonthCategoryGroupType.CHOOSABLE
            )
        ).fold(
            { response, _ -> Outcome.Success(response.items.map { it.toCategoryGroupDomain() }) },
            { Outcome.Failure(TechnicalFailure()) }
        )
    }

    /**
     * Posts a participate request built from type and, on success, returns the same type string
     * unchanged rather than anything read from the response.
     */
    override fun getCategoryTitle(type: String): Outcome<String> = execute {
        cashbackApi.participatePost(LoyaltyParticipateRequest(type)).fold(
            { _, _ -> Outcome.Success(type) },
            { Outcome.Failure(TechnicalFailure()) }
        )
    }

    override fun isCashbackEnabled(): Outcome<Boolean> = execute {
        // The Outcome from the navigation component is returned as is, with no mapping.
        cashbackIntegration.getIsCashbackEnabled()
    }

    override fun getCategories(): Outcome<List<LoyaltyProgramDomain>> = execute {
        // Each program in response.items maps to one domain object, keeping the response order.
        cashbackApi.loyaltyProgramsGet().fold(
            { response, _ -> Outcome.Success(response.items.map { it.toLoyaltyProgramDomainFromProgram() }) },
            { Outcome.Failure(TechnicalFailure()) }
        )
    }

    override fun getCategory(): Outcome<LoyaltyProgramDomain> = execute {
        // Uses toLoyaltyProgramDomain on the whole response, a different mapper from the one
        // getCategories applies to list items.
        cashbackApi.profileLoyaltyProgramGet().fold(
            { response, _ -> Outcome.Success(response.toLoyaltyProgramDomain()) },
            { Outcome.Failure(TechnicalFailure()) }
        )
    }

    /**
     * Only the group types listed here are requested; CHOOSABLE groups are fetched separately by
     * getCategoryGroups. The groups are flattened into one list of categories, so group
     * boundaries are lost and the order follows the response.
     */
    override fun getCategoryDomains(): Outcome<List<CategoryDomain>> = execute {
        cashbackApi.profileMonthCategoriesGet(
            "",
            listOf(
                MonthCategoryGroupType.COMMON,
                MonthCategoryGroupType.PERSONAL,
                MonthCategoryGroupType.PAYABLE,
                MonthCategoryGroupType.SELECTABLE
            )
        ).fold(
            { response, _ -> Outcome.Success(response.items.flatMap { it.items.map { category -> category.toCategoryDomain() } }) },
            { Outcome.Failure(TechnicalFailure()) }
        )
    }
}
