package app.session2

/**
 * Provider of access token from session.
 */
interface SessionTokenSource {

    /**
     * @return access token of current session.
     */
    fun getToken(): String?
}
