/*
 * True when at least one answer is ticked; empty gives false.
 */
package questionnaires

import ru.quasano.money.milanor.questionnaires.domain.Answer

internal fun List<Answer>.hasSelectedAnswer(): Boolean = this.any { answer ->
    answer.ticked
}
