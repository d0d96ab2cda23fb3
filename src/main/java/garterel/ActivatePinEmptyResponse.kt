package garterel

/**
 * Singleton response case that carries no payload and is neither success nor error.
 */
object ActivatePinEmptyResponse : ActivatePinResponse()
