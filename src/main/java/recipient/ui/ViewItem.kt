/*
 * Sealed root, so every row type must be declared in this package and module.
 */
package recipient.ui

sealed class ViewItem
