/*
 * Exposes a GalraTraRepository, a SurveyStorage and a SurveyFragmentFactory.
 */
package app.di2

import app.survey.storage.SurveyStorage
import galratra.GalraTraRepository

interface FeatureComponent {
    val commonFeature: GalraTraRepository
    val analyticsFeature: SurveyStorage
    val surveyFeature: SurveyFragmentFactory
}
