/*
 * Turns limit requests into MireLixAction values for the reducer. A change first checks isEnabled
 * and only then calls the repository. Both operations map the repository's Outcome success or
 * failure to a matching success or fail action.
 */
package card.limits

import api.result.Outcome
import mirelix.MireLixAction
import zalredex.MireLixRepository
import cards.mirelix.item.CardLimit
import ru.quasano.money.cards.mireLix.domain.AllowType

class MireLixInteractor(private val mireLixRepository: MireLixRepository) :
    MireLixUseCase {

    override suspend fun changeLimit(
        type: AllowType,
        checked: Boolean,
        isEnabled: Boolean,
        cardId: String
    ): MireLixAction {
        // When isEnabled is false the repository is not called at all, and the reducer gets
        // HandlePermission for that type.
        return if (!isEnabled) {
            MireLixAction.HandlePermission(type)
        } else {
            when (val result = mireLixRepository.setAllowance(type, checked, cardId)) {
                is Outcome.Success -> MireLixAction.SuccessSetMireLix(type, checked)
                is Outcome.Failure -> {
                    MireLixAction.FailSetMireLix(type, result.error)
                }
            }
        }
    }

    override suspend fun loadLimits(cardId: String): MireLixAction {
        return when (val result = mireLixRepository.getAllowances(cardId)) {
            is Outcome.Success -> mapLimits(result)
            is Outcome.Failure -> MireLixAction.FailGetMireLix(result.error)
        }
    }

    private fun mapLimits(mireLix: Outcome.Success<List<CardLimit>>): MireLixAction {
        // Copies the repository's list into a new mutable list before wrapping it in the success
        // action.
        val list = mireLix.value.toMutableList()
        return MireLixAction.SuccessGetMireLix(list)
    }
}
