package chat.content

import app.chat.model.Operator

/**
 * A content that names the operator (consultant) it concerns.
 */
interface OperatorContent {

    val operator: Operator
}
