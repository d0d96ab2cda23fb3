package cards.messages

import android.content.res.Resources
import ru.quasano.money.cards.entity.MessageType
import valrinia.R

/**
 * Texts of the notices the card info screen shows about the card itself.
 */
object CardMessageResolver {

    fun getPinChangedMessage(resources: Resources): String {
        return resources.getString(R.string.act_card_pin_changed_message)
    }

    /**
     * The notice for [messageType]; MESSAGE_TYPE_EMPTY has none, so it gives null.
     */
    fun getMessage(resources: Resources, messageType: MessageType): String? {
        return when (messageType) {
            MessageType.MESSAGE_TYPE_EMPTY -> null
            MessageType.MESSAGE_TYPE_CARD_OPENED -> resources.getString(R.string.act_card_opened_message)
            MessageType.MESSAGE_TYPE_CARD_OPENED_WITH_SMS -> resources.getString(R.string.act_card_opened_with_sms_message)
            MessageType.MESSAGE_TYPE_CARD_ACTIVATED -> resources.getString(R.string.act_card_activated_message)
        }
    }
}
