/*
 * Adapts the wallet loyalty API to the cashback type repository, turning its responses into
 * Outcome values. Both read methods fetch programs with AVAILABLE status and map items to
 * LoyaltyProgramDomain, while the write method sends one of two requests chosen by a flag. Every
 * API failure branch becomes Outcome.Failure with a bare TechnicalFailure, so callers get no error
 * detail. No state is kept between calls.
 */
package ru.quasano.money.cashback.changeProgram.repository

import app.cashback2.CashbackTypeRepository
import api.error.TechnicalFailure
import app.loyalty.mapping.LoyaltyProgramDomain
import app.loyalty.mapping.toLoyaltyProgramDomainFromProgram
import api.result.Outcome
import ru.quasano.money.client.api.errors.exception.execute
import ru.evtatia.sdk.wallet_loyalty.api.WalletLoyaltyApi
import ru.evtatia.sdk.wallet_loyalty.model.AvailabilityStatus
import ru.evtatia.sdk.wallet_loyalty.model.LoyaltyParticipateRequest
import ru.evtatia.sdk.wallet_loyalty.model.SetCurrentLoyaltyProgramRequest

class CashbackChangeProgramRepositoryImpl(
    private val cashbackApi: WalletLoyaltyApi
) : CashbackTypeRepository {

    /**
     * Returns every available program in API order, mapped one to one; an empty list is still a
     * success.
     */
    override fun getCashbackItems(): Outcome<List<LoyaltyProgramDomain>> = execute {
            cashbackApi.loyaltyProgramsGet(AvailabilityStatus.AVAILABLE)
                .fold({ result, _ ->
                    Outcome.Success(
                        result.items.map {
                            it.toLoyaltyProgramDomainFromProgram()
                        })
                }, {
                    Outcome.Failure(TechnicalFailure())
                })
        }

    override fun getCashbackTypePair(
        type: String
    ): Outcome<Pair<LoyaltyProgramDomain?, LoyaltyProgramDomain>> = execute {
            cashbackApi.loyaltyProgramsGet(AvailabilityStatus.AVAILABLE)
                .fold({ result, _ ->
                    val items = result.items
                    // The current program is the first item whose flag is exactly true, so a null
                    // flag counts as not current; if none matches, the pair's first element is
                    // null.
                    val currentProgram = items.firstOrNull {
                        it.isCurrentLoyaltyProgram == true
                    }
                    // Matches the requested type exactly. For example, items A (current) and B
                    // with type "B" give Pair(A, B), while type "C" gives a failure.
                    val newProgram = items.firstOrNull {
                        it.type == type
                    }

                    // A missing requested program fails the whole call even though the API call
                    // succeeded, whereas a missing current program is allowed.
                    if(newProgram != null) {
                        Outcome.Success(
                            Pair(
                                currentProgram?.toLoyaltyProgramDomainFromProgram(),
                                newProgram.toLoyaltyProgramDomainFromProgram()
                            )
                        )
                    } else Outcome.Failure(TechnicalFailure())
                }, {
                    Outcome.Failure(TechnicalFailure())
                })
        }

    /**
     * On success, returns the requested type as given, not anything read from the response,
     * whichever request was sent.
     */
    override fun updateCashbackType(
        type: String,
        isCashbackEnable: Boolean
    ): Outcome<String> = execute {
            // an enabled cashback switches the current program, otherwise the user joins the program
            if (isCashbackEnable) {
                cashbackApi.profileLoyaltyProgramPost(
                    SetCurrentLoyaltyProgramRequest(
                        type
                    )
                ).fold({ _, _ ->
                    Outcome.Success(type)
                }, {
                    Outcome.Failure(TechnicalFailure())
                })
            } else {
                cashbackApi.participatePost(
                    LoyaltyParticipateRequest(
                        type
                    )
                ).fold({ _, _ ->
                    Outcome.Success(type)
                }, {
                    Outcome.Failure(TechnicalFailure())
                })
            }
        }
}
