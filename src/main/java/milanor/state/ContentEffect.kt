/*
 * Root type for content effects; it declares no subtypes.
 */
package milanor.state

sealed class ContentEffect {


}
