/*
 * Maps Outcome results from loyalty calls into LoyaltyAction values. Each Success becomes a
 * specific action, and each Failure becomes LoyaltyAction.Failure carrying the error. Every when
 * covers only the Success and Failure branches, with no else.
 */
package loyalty2

import api.result.Outcome
import app.loyalty.mapping.LoyaltyProgramDomain
import cashback.loyaltydialog.toSelectableLoyaltyProgramDialogContent
import loyaltychange.LoyaltyAction
import loyaltyprogram.LoyaltyProgramItem
import loyaltyprogram.LoyaltyPrograms

/**
 * The success value is used as the joined program type.
 */
fun mapStringResponse(response: Outcome<String>) = when (response) {
    is Outcome.Success -> LoyaltyAction.JoinLoyalty(
        type = response.value
    )
    is Outcome.Failure -> LoyaltyAction.Failure(
        failure = response.error
    )
}

/**
 * The second element of the pair is the program shown. The offConditions of the first element,
 * which is null when that element is null, become acceptConditions.
 */
fun mapPairResponse(response: Outcome<Pair<LoyaltyProgramDomain?, LoyaltyProgramDomain>>) = when (response) {
    is Outcome.Success -> LoyaltyAction.LoyaltyInfo(
        program = response.value.second.toSelectableLoyaltyProgramDialogContent(
            acceptConditions = response.value.first?.offConditions
        )
    )
    is Outcome.Failure -> LoyaltyAction.Failure(
        failure = response.error
    )
}

fun mapListResponse(response: Outcome<List<LoyaltyProgramDomain>>) = when (response) {
    is Outcome.Success -> {
        // Takes the offConditions of the first program flagged as current. If no program is
        // current, the value is null, and a null isCurrentLoyaltyProgram counts as not current.
        // Every item gets these same conditions.
        val currentOffConditions = (response.value.firstOrNull() { it.isCurrentLoyaltyProgram == true })?.offConditions
        // hasCurrentLoyaltyProgram uses the same test. An empty list yields empty programs and
        // false.
        LoyaltyAction.LoyaltyList(
            programs = LoyaltyPrograms(response.value.map { program ->
                LoyaltyProgramItem(
                    type = program.type,
                    imageUrl = program.logoImageUrl,
                    title = program.titleCompact,
                    subtitle = program.descriptionCompact,
                    isEnabled = program.isCurrentLoyaltyProgram ?: false,
                    content = program.toSelectableLoyaltyProgramDialogContent(
                        acceptConditions = currentOffConditions
                    )
                )
            }),
            hasCurrentLoyaltyProgram = response.value.any { it.isCurrentLoyaltyProgram == true }
        )
    }
    is Outcome.Failure -> LoyaltyAction.Failure(
        failure = response.error
    )
}
