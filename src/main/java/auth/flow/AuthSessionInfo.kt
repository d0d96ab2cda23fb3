/*
 * A display item that also carries a session token and its timestamp.
 */
package auth.flow

import card.mcbp.DisplayItem

interface AuthSessionInfo : DisplayItem {
    val token: String
    val timestamp: Long
}
