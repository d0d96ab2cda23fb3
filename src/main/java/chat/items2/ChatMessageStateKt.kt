/*
 * Reports whether a message is still shown: true only for matching content whose expiry check
 * against sentAt passes.
 */
package chat.items2

import app.chat.model.Message
import chat.content.HideAfterContent
import chat.content.SurveyContent

fun Message.isTimedMessageActive(): Boolean {
    val content = content
    return content is HideAfterContent && content.isNotExpired(this.sentAt)
}

fun Message.isSurveyActive(): Boolean {
    val content = content
    return content is SurveyContent && content.isSurveyNotExpired(this.sentAt)
}
