/*
 * Sealed base for Mir card results, so a when over its subclasses can be exhaustive.
 */
package app.landaza.model

sealed class MirCardResult
