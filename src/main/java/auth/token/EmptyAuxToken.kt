/*
 * Singleton AuxToken variant that carries no data, unlike AccessAuxToken.
 */
package auth.token

object EmptyAuxToken : AuxToken()
