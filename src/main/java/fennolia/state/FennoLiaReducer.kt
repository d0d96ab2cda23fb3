package fennolia.state

import ru.evtatia.sdk.march.Command

/**
 * Returns the next state, plus an optional Command and an optional notification.
 */
interface FennoLiaReducer : (FennoLiaState, FennoLiaAction) -> Triple<FennoLiaState, Command<*, FennoLiaAction>?, FennoLiaNotification?>
