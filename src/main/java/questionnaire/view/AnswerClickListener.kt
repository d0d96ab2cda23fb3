/*
 * Callback receiving the id of a tapped answer row.
 */
package questionnaire.view

fun interface AnswerClickListener {
    fun onClick(id: String)
}
