/*
 * Stateless singleton result, so every reference is the same instance and compares equal.
 */
package app.landaza.model

object MirCardUnavailable : MirCardResult()
