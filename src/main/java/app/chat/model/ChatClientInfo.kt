/*
 * Holds immutable client, device and account details; the four account fields may be null.
 */
package app.chat.model

data class ChatClientInfo(
    val packageName: String,
    val os: String,
    val usersLocal: String,
    val device: String,
    val appVersion: String,
    val accountName: String?,
    val avatarUrl: String?,
    val accountId: String?,
    val accountStatus: String?
)
