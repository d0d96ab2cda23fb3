/*
 * Declares the sealed base QuestionnaireHolder with no members; subclasses must share its package
 * and module.
 */
package app.milanor.questionnaire

sealed class QuestionnaireHolder
