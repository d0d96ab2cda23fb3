/*
 * Wraps ProfileService calls for profile data and turns each service Outcome into the Outcome that
 * ProfileRepository callers receive. Loyalty, user info and linked cards run inside execute. On
 * failure they call logoutIfInvalidToken, which clears stored accounts and records a logout report
 * when the error is an EmptyFailure. Most failures are replaced by a plain TechnicalFailure, so
 * callers cannot tell error kinds apart. Linked cards instead keep the service's own failure.
 * Profile features and bonuses never run the logout check.
 */
package ru.quasano.money.wallet.api

import account2.AccountRepository
import analytics4.CrashReporter
import api.error.EmptyFailure
import api.error.Failure
import api.error.TechnicalFailure
import api.result.Outcome
import app.bonuses.api.BonusesResponse
import app.elsaro.LinkedBankCard
import app.userinfo.UserInfoSuccessResponse
import loyalty.model.LoyaltyProgramsSuccessResponse
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.wallet.model.profileTags.ProfileFeature
import wallet.api.services.ProfileRepository
import wallet.api.services.ProfileService

class ProfileApiRepositoryImpl(
    private val service: ProfileService,
    private val accountManagerIntegration: AccountRepository,
    private val crashlyticsSender: CrashReporter
) : ProfileRepository {
    override fun getLoyaltyInfo(): Outcome<LoyaltyProgramsSuccessResponse> {
        return execute {
            // On success the service's Outcome object is returned as is, so the response reaches
            // the caller unchanged.
            when (val result = service.getLoyalty()) {
                is Outcome.Success -> result
                is Outcome.Failure -> {
                    // The logout check has to run before the error is replaced, because
                    // TechnicalFailure carries no trace of the EmptyFailure.
                    logoutIfInvalidToken(result.error)
                    Outcome.Failure(TechnicalFailure())
                }
            }
        }
    }

    override fun getUserInfo(): Outcome<UserInfoSuccessResponse> {
        return execute {
            when (val result = service.getUserInfo()) {
                is Outcome.Success -> result
                is Outcome.Failure -> {
                    logoutIfInvalidToken(result.error)
                    Outcome.Failure(TechnicalFailure())
                }
            }
        }
    }

    /**
     * A null profileFeatures list yields an empty set, and toSet drops duplicates: [A, A, B]
     * becomes {A, B}.
     */
    override fun getProfileFeatures(): Outcome<Set<ProfileFeature>> {
        // Not wrapped in execute, so an exception thrown by the service propagates to the
        // caller.
        return when (val result = service.getProfileFeatures()) {
            is Outcome.Success -> Outcome.Success(result.value.profileFeatures.orEmpty().toSet())
            is Outcome.Failure -> Outcome.Failure(TechnicalFailure())
        }
    }

    /**
     * A null linkedBankCards field becomes an empty list, so a success never carries null.
     */
    override fun getLinkedBankCards(): Outcome<List<LinkedBankCard>> {
        return execute {
            when (val result = service.getLinkedBankCards()) {
                is Outcome.Success -> Outcome.Success(result.value.linkedBankCards ?: emptyList())
                is Outcome.Failure -> {
                    logoutIfInvalidToken(result.error)
                    // the original failure is passed on here
                    result
                }
            }
        }
    }

    /**
     * Unlike loyalty, user info and linked cards, a failure here skips logoutIfInvalidToken, so an
     * EmptyFailure from bonuses leaves accounts in place.
     */
    override fun getBonuses(): Outcome<BonusesResponse> {
        return execute {
            when (val result = service.getBonuses()) {
                is Outcome.Success -> Outcome.Success(result.value)
                is Outcome.Failure -> Outcome.Failure(TechnicalFailure())
            }
        }
    }

    /**
     * Only EmptyFailure is treated as an invalid token and any other Failure subtype is ignored;
     * accounts are cleared before the report is recorded.
     */
    private fun logoutIfInvalidToken(failure: Failure) {
        if (failure is EmptyFailure) {
            accountManagerIntegration.clearAccounts()
            crashlyticsSender.recordLogoutIssue(
                "InvalidTokenError",
                "Logout based on InvalidTokenFailure in ProfileApiRepositoryImpl"
            )
        }
    }
}
