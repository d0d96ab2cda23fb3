/*
 * Handles one article user action in a suspend call and returns Outcome<Unit>.
 */
package shops.repository

import api.result.Outcome
import app.shopping.mapper.ArticleUserAction

interface UserActionHandler {
    suspend fun handleUserAction(userAction: ArticleUserAction): Outcome<Unit>
}
