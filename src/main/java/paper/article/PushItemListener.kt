/*
 * Callback for a push item click, passing its type and data string.
 */
package paper.article

import ru.quasano.money.milanor.paper.presentation.model.PushItemType

fun interface PushItemListener {

    fun onPushItemClick(type: PushItemType, data: String)
}
