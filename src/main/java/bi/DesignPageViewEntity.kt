/*
 * Sealed root of design-page states, so a when over it can be exhaustive.
 */
package bi

sealed class DesignPageViewEntity
