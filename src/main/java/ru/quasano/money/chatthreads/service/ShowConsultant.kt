/*
 * Builds a ThreadsConsultant from the operator's name and photo URL plus the given position, then
 * shows it on the view.
 */
package ru.quasano.money.chatthreads.service

import app.chat3.ChatView
import chat.content.OperatorContent
import ru.quasano.money.chatthreads.model.threads.ThreadsConsultant

internal class ShowConsultant(
        private val operatorContent: OperatorContent,
        private val position: String
) : (ChatView) -> Unit {

    override fun invoke(view: ChatView) {
        view.showConsultant(ThreadsConsultant(operatorContent.operator.name, position, operatorContent.operator.photoUrl))
    }
}
