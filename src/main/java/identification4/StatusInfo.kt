/*
 * One info row: title, value and an optional secondary value.
 */
package identification4

public data class StatusInfo(
    val title: String,
    val value: String,
    val subValue: String?
)
