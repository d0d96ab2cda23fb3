/*
 * One table row: a title, a value and an optional secondary value.
 */
package profile.menu

data class StatusTableItem(val title: String, val value: String, val subValue: String?)
