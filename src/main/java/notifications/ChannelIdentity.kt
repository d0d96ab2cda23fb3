/*
 * Minimal identity of a channel: a stable id and a display name.
 */
package notifications

interface ChannelIdentity {
    val id: String
    val name: String
}
