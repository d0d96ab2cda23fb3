package app.wallet.auth

import api.result.Outcome
import auth.flow.AuthAnswerRequest
import auth.flow.AuthContextGetResult
import auth.flow.AuthMessageRequest
import auth.flow.AuthContextGetRequest
import auth.flow.FinalAuthRequest
import auth.flow.TokenIssueExecuteResult
import auth.flow.TokenIssueInitResult
import auth.flow.WalletAuthResponse
import auth.flow.WalletEnrollRequest
import auth.model.UserAuthDescription
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Апи авторизации.
 */
interface WalletAuthApi {

    /**
     * Инициировать выпуск токена.
     *
     * @param authorization значение заголовка Authorization
     * @param request тело запроса
     */
    @POST("wallet-auth/v1/token-issue-init")
    fun issueTokenInit(
        @Header("Authorization") authorization: String,
        @Body request: WalletEnrollRequest
    ): Outcome<WalletAuthResponse<TokenIssueInitResult>>

    /**
     * Выполнить выпуск токена.
     *
     * @param authorization значение заголовка Authorization
     * @param request тело запроса
     */
    @POST("wallet-auth/v1/token-issue-execute")
    fun issueTokenExecute(
        @Header("Authorization") authorization: String,
        @Body request: FinalAuthRequest
    ): Outcome<WalletAuthResponse<TokenIssueExecuteResult>>

    /**
     * Сгенерировать сессию авторизации.
     *
     * @param authorization значение заголовка Authorization
     * @param request тело запроса
     */
    @POST("wallet-auth/v1/auth-session-generate")
    fun generateAuthSession(
        @Header("Authorization") authorization: String,
        @Body request: AuthMessageRequest
    ): Outcome<WalletAuthResponse<UserAuthDescription>>

    /**
     * Проверить авторизацию.
     *
     * @param authorization значение заголовка Authorization
     * @param request тело запроса
     */
    @POST("wallet-auth/v1/auth-check")
    fun checkAuth(
        @Header("Authorization") authorization: String,
        @Body request: AuthAnswerRequest
    ): Outcome<WalletAuthResponse<UserAuthDescription>>

    /**
     * Получить контекст авторизации.
     */
    @POST("wallet-auth/v1/auth-context-get")
    fun authContextGet(
        @Header("Authorization") authorization: String,
        @Body request: AuthContextGetRequest
    ): Outcome<WalletAuthResponse<AuthContextGetResult>>
}
