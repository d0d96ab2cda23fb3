/*
 * Declares an empty sealed base, with no subclasses defined here.
 */
package questionnaire.state

sealed class QuestionnaireConstants
