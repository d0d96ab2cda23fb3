/*
 * Runs a multi-step wallet sign-in against WalletAuthApi and keeps the identifiers for each flow
 * in a parcelable SignInContext, which survives saveState and restoreState. restoreState must run
 * first, because it creates or restores that context. getAuthStatus starts token issuing and
 * records requestId and sessionId. getPaymentAuthInfo uses sessionId to fetch the offered methods,
 * picks one and, when needed, starts a session for it. confirmAuthAnswer sends the answer for the
 * stored authType, and getAuthSessionToken trades requestId for an access token. Each public call
 * maps transport failures, REFUSED and any other status to Outcome.Failure.
 */
package ru.quasano.money.auth.repository

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import api.error.TechnicalFailure
import api.result.Outcome
import app.auth.PaymentAuthApi
import app.datetime.format.Preconditions
import app.logging.AppLogger
import app.wallet.auth.WalletAuthApi
import auth.flow.AuthAnswerRequest
import auth.flow.AuthContextGetResult
import auth.flow.AuthFailure
import auth.flow.AuthMessageRequest
import auth.flow.AuthContextGetRequest
import auth.flow.toAuthError
import auth.flow.FinalAuthRequest
import auth.flow.TokenIssueExecuteResult
import auth.flow.WalletAuthResponse
import auth.flow.WalletEnrollRequest
import auth.model.UserAuthDescription
import extensions.readKey
import extensions.writeKey
import network.converter.InternalApiClient
import ru.quasano.money.auth.model.AuthStatus
import ru.quasano.money.auth.model.PaymentAuthInfo
import ru.quasano.money.auth.model.PaymentAuthType
import ru.quasano.money.auth.model.v2.AuthParamsSigner
import ru.quasano.money.auth.model.v2.AuthType
import ru.quasano.money.auth.model.v2.MessageFormat
import ru.quasano.money.auth.model.v2.WalletAuthStatus
import java.security.PrivateKey

/**
 * storeTrackingId is passed unchanged into every WalletEnrollRequest built by getAuthStatus.
 */
class ApiSignInRepository(
    private val client: InternalApiClient,
    private val signInService: WalletAuthApi,
    private val storeTrackingId: String?
): PaymentAuthApi {

    /**
     * Any method that reads this before restoreState has run throws
     * UninitializedPropertyAccessException. The public calls wrapped in try turn that into
     * TechnicalFailure, but saveState, which has no try, lets it escape.
     */
    private lateinit var signInContext: SignInContext

    /**
     * Picks the primary method and keeps the next supported one as the fallback. For example, with
     * SMS and PASSWORD enabled, no desired type and SMS as the default, SMS is chosen and the
     * remaining entry becomes the fallback.
     */
    private fun selectAuthInfo(
        xToken: String,
        authTypes: List<UserAuthDescription>,
        defaultAuthType: AuthType,
        desiredAuthType: AuthType?
    ): Outcome<PaymentAuthInfo> {
        // An empty list is a technical failure. A non-empty list with no enabled, supported
        // entries fails later, when the choice comes up empty.
        if (authTypes.isEmpty()) {
            return Outcome.Failure(TechnicalFailure())
        }

        val needAuthType = desiredAuthType ?: defaultAuthType

        // Drops disabled entries and types that toPaymentAuthType could not map, then sorts by the
        // descending natural order of the type. That order decides which entry wins when the
        // needed type is absent.
        val supportedTypes = authTypes.asSequence()
            .filter(UserAuthDescription::enabled)
            .filter { it.type.isSupported }
            .sortedByDescending { it.type }
            .toMutableList()

        // The desired type overrides the server default. If neither is offered, the first entry in
        // sorted order is used.
        val choosenAuthType = supportedTypes.firstOrNull { it.type == needAuthType }
            ?: supportedTypes.getOrNull(0)
            ?: return Outcome.Failure(TechnicalFailure())

        // Removing the chosen entry means index 0 afterwards is the best other method, which
        // becomes the fallback.
        supportedTypes.remove(choosenAuthType)
        // confirmAuthAnswer later reads this authType, so the answer is checked against the method
        // chosen here.
        signInContext.authType = choosenAuthType.type

        // For methods flagged as needing a session, the server is asked to start one before the
        // info is returned; any Failure from that request ends the flow instead.
        if (choosenAuthType.isSessionRequired) {

            val authorizationHeader = xToken.toBearerHeader()

            val generateAuth = signInService.generateAuthSession(
                authorizationHeader,
                AuthMessageRequest(
                    clientId = signInContext.clientId,
                    authContextId = signInContext.sessionId,
                    credentials = signInContext.authKey,
                    authType = signInContext.authType,
                    messageFormat = MessageFormat.GOOGLE_SMS_RETRIEVER
                )
            )

            // a failed or refused session request stops the flow with its failure
            if (generateAuth is Outcome.Success) {
                val handled = handleWalletResponse(generateAuth.value)
                if (handled is Outcome.Failure) return Outcome.Failure(handled.error)
            } else if (generateAuth is Outcome.Failure) {
                // The failure of the session request is returned instead of auth info.
                return Outcome.Failure(generateAuth.error)
            }
        }

        val alternativeAuthType = supportedTypes.getOrNull(0)

        return buildAuthInfo(choosenAuthType, alternativeAuthType)
    }

    private fun handleWalletResponse(
        response: WalletAuthResponse<UserAuthDescription>
    ): Outcome<UserAuthDescription> {
        return when (response.status) {
            WalletAuthStatus.SUCCESS -> {
                // A SUCCESS with a null result throws here. The throw is caught in
                // getPaymentAuthInfo and becomes TechnicalFailure.
                Outcome.Success(response.result!!)
            }
            WalletAuthStatus.REFUSED -> {
                Outcome.Failure(AuthFailure(response.error.toAuthError()))
            }
            else -> {
                Outcome.Failure(TechnicalFailure())
            }
        }
    }

    /**
     * Follows the same status mapping as handleWalletResponse but drops the result, because
     * confirming an answer only reports whether it passed.
     */
    private fun toUnitResult(response: WalletAuthResponse<UserAuthDescription>): Outcome<Unit> {
        return when (response.status) {
            WalletAuthStatus.SUCCESS -> Outcome.Success(Unit)
            WalletAuthStatus.REFUSED -> {
                val error = response.error
                Outcome.Failure(AuthFailure(error.toAuthError()))
            }
            else -> Outcome.Failure(TechnicalFailure())
        }
    }

    private fun extractValue(response: WalletAuthResponse<TokenIssueExecuteResult>): Outcome<String> {
        return when (response.status) {
            WalletAuthStatus.SUCCESS -> {
                // A SUCCESS without an accessToken throws IllegalStateException, which
                // getAuthSessionToken turns into TechnicalFailure.
                Outcome.Success(checkNotNull(response.result?.accessToken))
            }
            WalletAuthStatus.REFUSED -> {
                val error = response.error
                Outcome.Failure(AuthFailure(error.toAuthError()))
            }
            else -> Outcome.Failure(TechnicalFailure())
        }
    }

    private fun handleAuthResponse(
        xToken: String,
        desiredAuthType: PaymentAuthType?,
        response: WalletAuthResponse<AuthContextGetResult>
    ): Outcome<PaymentAuthInfo> {
        return when (response.status) {

            WalletAuthStatus.SUCCESS -> {
                // Both fields must be present on SUCCESS. Otherwise checkNotNull throws, and the
                // caller's catch reports TechnicalFailure.
                val authTypes = checkNotNull(response.result?.authTypes)
                val defaultAuthType = checkNotNull(response.result?.defaultAuthType)
                // The desired PaymentAuthType is converted to the wire AuthType before selection.
                selectAuthInfo(xToken, authTypes, defaultAuthType, desiredAuthType?.authType)
            }

            WalletAuthStatus.REFUSED -> {
                val error = response.error
                Outcome.Failure(AuthFailure(error.toAuthError()))
            }
            else -> Outcome.Failure(TechnicalFailure())
        }
    }

    override fun saveState(state: Bundle) {
        // Stores the whole context, including the private key, under SIGN_IN_CONTEXT so
        // restoreState can rebuild it.
        state.putParcelable(SIGN_IN_CONTEXT, signInContext)
    }

    override fun getPaymentAuthInfo(
        xToken: String,
        desiredAuthType: PaymentAuthType?
    ): Outcome<PaymentAuthInfo> {
        return try {
            val authorizationHeader = xToken.toBearerHeader()

            // Sends the sessionId recorded by getAuthStatus; before that call it is still null.
            val response = signInService.authContextGet(
                authorizationHeader,
                AuthContextGetRequest(
                    signInContext.clientId,
                    signInContext.sessionId,
                    signInContext.authKey
                )
            )

            when (response) {
                is Outcome.Success -> handleAuthResponse(xToken, desiredAuthType, response.value)
                is Outcome.Failure -> Outcome.Failure(response.error)
            }
        } catch (e: Exception) {
            // Every exception, including unchecked ones thrown while picking or starting a
            // session, is logged and reported as TechnicalFailure.
            AppLogger.warn(TAG, e.message, e)
            Outcome.Failure(TechnicalFailure())
        }
    }

    override fun getAuthSessionToken(xToken: String): Outcome<String> {
        return try {
            // Relies on the requestId recorded by getAuthStatus to identify which token issue to
            // complete.
            val response = signInService.issueTokenExecute(
                xToken.toBearerHeader(),
                FinalAuthRequest(
                    signInContext.clientId,
                    signInContext.requestId,
                    signInContext.authKey
                )
            )
            when (response) {
                is Outcome.Success -> extractValue(response.value)
                is Outcome.Failure -> Outcome.Failure(response.error)
            }
        } catch (e: Exception) {
            AppLogger.warn(TAG, e.message, e)
            Outcome.Failure(TechnicalFailure())
        }
    }

    override fun getAuthStatus(xToken: String, sessionId: String): Outcome<AuthStatus> {
        return try {
            // The sessionId argument goes into the request, but the stored sessionId is
            // overwritten with the server's authContextId.
            val response = signInService.issueTokenInit(
                xToken.toBearerHeader(),
                WalletEnrollRequest(
                    signInContext.clientId,
                    signInContext.instanceName,
                    sessionId,
                    null,
                    storeTrackingId
                )
            )
            // fold takes callbacks rather than returning a value, so each branch writes the result
            // here and it is read back afterwards.
            var statusResult: Outcome<AuthStatus>? = null
            response.fold(
                { tokenIssueInit ->
                    val initResult = tokenIssueInit.result
                    with(signInContext) {
                        // The identifiers are stored before the status is inspected, so they are
                        // updated even on REFUSED. If the requestId check throws, sessionId keeps
                        // its old value and the catch returns TechnicalFailure.
                        this.requestId = Preconditions.requireNonEmptyString(initResult?.requestId, "requestId")
                        this.sessionId = initResult?.authContextId
                    }

                    statusResult = when (tokenIssueInit.status) {
                        // AUTH_REQUIRED means a method must be chosen and confirmed through
                        // getPaymentAuthInfo and confirmAuthAnswer before the token can be issued.
                        WalletAuthStatus.AUTH_REQUIRED -> Outcome.Success(AuthStatus.AUTH_REQUIRED)
                        WalletAuthStatus.SUCCESS -> Outcome.Success(AuthStatus.SUCCESS)
                        WalletAuthStatus.REFUSED -> {
                            val error = tokenIssueInit.error
                            Outcome.Failure(AuthFailure(error.toAuthError()))
                        }
                        else -> Outcome.Failure(TechnicalFailure())
                    }

                },
                { error ->
                    statusResult = Outcome.Failure(error)
                }
            )

            // Both fold branches assign statusResult, so this check only guards the nullable type.
            requireNotNull(statusResult)
        } catch (e: Exception) {
            AppLogger.warn(TAG, e.message, e)
            return Outcome.Failure(TechnicalFailure())
        }
    }

    override fun restoreState(state: Bundle?) {
        // A null bundle, or one without the key, starts a fresh context from the client with no
        // requestId, sessionId or authType.
        signInContext = state?.getParcelable(SIGN_IN_CONTEXT)
            ?: SignInContext(client)
    }

    override fun confirmAuthAnswer(xToken: String, answer: String): Outcome<Unit> {
        return try {
            val response = signInService.checkAuth(
                xToken.toBearerHeader(),
                AuthAnswerRequest(
                    signInContext.clientId,
                    signInContext.sessionId,
                    signInContext.authKey,
                    signInContext.authType,
                    answer
                )
            )
            when (response) {
                is Outcome.Success -> toUnitResult(response.value)
                is Outcome.Failure -> Outcome.Failure(response.error)
            }
        } catch (e: Exception) {
            AppLogger.warn(TAG, e.message, e)
            Outcome.Failure(TechnicalFailure())
        }
    }

    /**
     * The private constructor keeps construction to the client-based and Parcel-based paths.
     */
    class SignInContext private constructor(
        val clientId: String,
        private val privateKey: PrivateKey,
        val instanceName: String
    ) : Parcelable {

        constructor(client: InternalApiClient) : this(
            client.clientId, client.privateKey, client.instanceName
        )

        /**
         * authKey is derived from the private key and is never written to the parcel, so it is
         * recomputed whenever the context is rebuilt.
         */
        val authKey = AuthParamsSigner.ofPrivateKey(privateKey)
        var requestId: String? = null
        var sessionId: String? = null
        var authType: AuthType? = null

        /**
         * Reads fields in exactly the order writeToParcel writes them. A missing clientId or
         * instanceName makes checkNotNull throw.
         */
        constructor(parcel: Parcel) : this(
            checkNotNull(parcel.readString()),
            parcel.readKey() as PrivateKey,
            checkNotNull(parcel.readString())
        ) {
            requestId = parcel.readString()
            sessionId = parcel.readString()
            authType = parcel.readSerializable() as AuthType?
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here must match the Parcel constructor. The nullable fields are written
         * as they are, null included.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(clientId)
                parcel.writeKey(privateKey)
                writeString(instanceName)
                writeString(requestId)
                writeString(sessionId)
                writeSerializable(authType)
            }
        }

        /**
         * The companion is named CREATOR so Android's parceling can find it and rebuild contexts
         * from a Bundle.
         */
        companion object CREATOR : Parcelable.Creator<SignInContext> {
            override fun createFromParcel(parcel: Parcel): SignInContext {
                return SignInContext(parcel)
            }

            override fun newArray(size: Int): Array<SignInContext?> {
                return arrayOfNulls(size)
            }
        }
    }


    companion object Helpers {
        private const val SIGN_IN_CONTEXT = "signInContext"
    }
}

/**
 * Maps each app-level method to its wire AuthType so a user's preferred method can be matched
 * against the server list.
 */
private val PaymentAuthType.authType: AuthType?
    get() {
        return when (this) {
            PaymentAuthType.PASSWORD -> AuthType.PASSWORD
            PaymentAuthType.TOTP -> AuthType.TOTP
            PaymentAuthType.SMS -> AuthType.SMS
            PaymentAuthType.EMERGENCY -> AuthType.EMERGENCY
        }
    }

/**
 * Types outside these four throw. selectAuthInfo keeps only types that pass isSupported, so the
 * chosen and fallback types always map.
 */
private fun AuthType.toPaymentAuthType(): PaymentAuthType {
    return when (this) {
        AuthType.PASSWORD -> PaymentAuthType.PASSWORD
        AuthType.TOTP -> PaymentAuthType.TOTP
        AuthType.SMS -> PaymentAuthType.SMS
        AuthType.EMERGENCY -> PaymentAuthType.EMERGENCY
        else -> throw UnsupportedOperationException("auth type $this is not supported")
    }
}

/**
 * The primary method sets the answer length and the wait before another code can be requested. The
 * fallback contributes only its type.
 */
private fun buildAuthInfo(
    default: UserAuthDescription,
    alternative: UserAuthDescription?
): Outcome<PaymentAuthInfo> {
    return Outcome.Success(
        PaymentAuthInfo(
            type = default.type.toPaymentAuthType(),
            fallback = alternative?.type?.toPaymentAuthType(),
            answerLength = default.codeLength,
            secondsBeforeRepeat = default.nextSessionTimeLeft
        )
    )
}

private const val TAG = "Auth"
/**
 * For example, "abc" becomes "Bearer abc" for the Authorization header.
 */
private fun String.toBearerHeader() = "Bearer $this"
/**
 * Lists the same four types that toPaymentAuthType accepts. Changing one without the other lets an
 * unmappable type through the filter.
 */
private val AuthType.isSupported
    get() = this == AuthType.EMERGENCY ||
            this == AuthType.PASSWORD ||
            this == AuthType.SMS ||
            this == AuthType.TOTP
