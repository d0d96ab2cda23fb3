/*
 * Reducer contract: from the current Share and an Event, produce the next Share, an optional
 * Command and an optional UiEffect.
 */
package businesscard.flow

import ru.quasano.money.business_card.Event
import ru.quasano.money.business_card.Share
import ru.quasano.money.business_card.UiEffect
import ru.evtatia.sdk.march.Command

interface BusinessCardReducer : (Share, Event) -> Triple<Share, Command<*, Event>?, UiEffect?> {
    override fun invoke(state: Share, action: Event): Triple<Share, Command<*, Event>?, UiEffect?>
}
