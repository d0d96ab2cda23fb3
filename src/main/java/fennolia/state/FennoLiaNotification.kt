package fennolia.state

import api.error.Failure

/**
 * One-off notifications a FennoLiaReducer may emit; errors carry their Failure.
 */
sealed class FennoLiaNotification {
	data class ErrorNotification(
		val failure: Failure
	) : FennoLiaNotification()
}
