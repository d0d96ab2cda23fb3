/*
 * Sealed root of the row types in the contacts list.
 */
package ui.contacts

sealed class ListItem
