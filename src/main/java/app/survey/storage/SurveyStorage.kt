/*
 * Defines how survey data is persisted: storing and clearing the poll, trigger location and shown
 * flag, and reporting the resulting SurveyState.
 */
package app.survey.storage

import marketing.survey.SurveyInfo
import marketing.survey.SurveyState
import ru.quasano.money.galraTra.model.Location

interface SurveyStorage {
    fun reset()
    fun getState(): SurveyState
    fun markSurveyShown()
    fun markSurveyDismissed()
    fun getPoll(): SurveyInfo?
    fun setPoll(value: SurveyInfo?)
    fun setShown(isShown: Boolean)
    fun setTriggerLocation(value: Location?)
}
