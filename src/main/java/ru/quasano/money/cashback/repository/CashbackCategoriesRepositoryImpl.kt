/*
 * Reads and updates the user's monthly cashback category groups through WalletLoyaltyApi, and maps
 * each returned item to CategoryGroupDomain. A read asks either for the CHOOSABLE type alone or
 * for the four types in categories. An update posts the chosen ids and then rereads those four
 * types. The status variant first asks CashbackNavigation whether cashback is enabled and pairs
 * that flag with the groups. Every API error becomes a Failure with a generic TechnicalFailure,
 * and every method body runs inside execute.
 */
package ru.quasano.money.cashback.repository

import api.error.TechnicalFailure
import app.cashback2.CashbackCategoryRepository
import ru.quasano.money.cashback.domain.CategoryGroupDomain
import ru.quasano.money.client.api.errors.exception.execute
import ru.evtatia.sdk.wallet_loyalty.api.WalletLoyaltyApi
import ru.evtatia.sdk.wallet_loyalty.model.MonthCategoryGroupType
import ru.evtatia.sdk.wallet_loyalty.model.SetMonthCategoryGroupsRequest
import app.loyalty.mapping.toCategoryGroupDomain
import app.cashback.web.CashbackNavigation
import api.result.Outcome

public class CashbackCategoriesRepositoryImpl(
    private val cashbackApi: WalletLoyaltyApi,
    private val cashbackIntegration: CashbackNavigation,
) : CashbackCategoryRepository {

    /**
     * These are the group types loaded after a change and by getCategoryGroupsWithStatus. CHOOSABLE is
     * left out here and is only requested by getCategoryGroups.
     */
    private val categories = listOf(
        MonthCategoryGroupType.COMMON,
        MonthCategoryGroupType.PERSONAL,
        MonthCategoryGroupType.PAYABLE,
        MonthCategoryGroupType.SELECTABLE
    )

    /**
     * Requests only the CHOOSABLE type, unlike the other two reads. An empty response gives
     * Success with an empty list.
     */
    override fun getCategoryGroups(): Outcome<List<CategoryGroupDomain>> = execute {
        cashbackApi.profileMonthCategoriesGet(
            "",
            listOf(MonthCategoryGroupType.CHOOSABLE)
        ).fold(
            onSuccess = { response, _ ->
                Outcome.Success(response.items.map { it.toCategoryGroupDomain() })
            },
            onError = {
                Outcome.Failure(TechnicalFailure())
            }
        )
    }

    /**
     * Writes the selection and then returns the reread groups, not the ids. The categoryIds are
     * sent unchanged. If the post succeeds but the reread fails, the result is still a Failure.
     */
    override fun getCategoryGroupsByIds(categoryIds: List<String>): Outcome<List<CategoryGroupDomain>> =
        execute {
            // A failed post and a failed reread map to the same TechnicalFailure, so the caller
            // cannot tell which step failed.
            cashbackApi.profileMonthCategoriesPost(
                SetMonthCategoryGroupsRequest(
                    categoryIds = categoryIds
                )
            ).fold(
                onSuccess = { _, _ ->
                    // after saving the choice, the updated groups are reloaded
                    cashbackApi.profileMonthCategoriesGet(
                        "",
                        categories
                    ).fold(
                        onSuccess = { response, _ ->
                            Outcome.Success(response.items.map { it.toCategoryGroupDomain() })
                        },
                        onError = {
                            Outcome.Failure(TechnicalFailure())
                        }
                    )
                },
                onError = {
                    Outcome.Failure(TechnicalFailure())
                }
            )
        }

    /**
     * Pairs the mapped groups with the enabled flag, for example Pair(groups, false) when cashback
     * is off. The groups are still fetched in that case.
     */
    override fun getCategoryGroupsWithStatus(): Outcome<Pair<List<CategoryGroupDomain>, Boolean>> =
        execute {
            // categories are requested only when the cashback status is known; its failure is returned as is
            when (val cashbackStatus = cashbackIntegration.getIsCashbackEnabled()) {
                is Outcome.Success -> cashbackApi.profileMonthCategoriesGet(
                    "",
                    categories
                ).fold(
                    onSuccess = { response, _ ->
                        Outcome.Success(
                            Pair(
                                response.items.map { it.toCategoryGroupDomain() },
                                cashbackStatus.value
                            )
                        )
                    },
                    onError = {
                        Outcome.Failure(TechnicalFailure())
                    }
                )
                is Outcome.Failure -> cashbackStatus
            }
        }
}
