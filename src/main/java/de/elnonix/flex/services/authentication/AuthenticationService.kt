/*
 * Wraps the Amazon Cognito user pool's callback-based SDK in suspend functions for sign-up,
 * confirmation, login, session restore, password change and reset, account deletion and logout.
 * Each operation bridges an SDK handler into a coroutine with suspendCoroutine and converts SDK
 * failures through errorConverter. Successful logins and session fetches set the loggedIn flow,
 * and failures in them run logout before rethrowing. Persistent state is split between the
 * settings repository (last user name, customer id, email, migration flag) and the secure store
 * (credentials of a sign-up still awaiting confirmation). Password reset spans two calls:
 * startPasswordReset must succeed before confirmPasswordReset, because the shared
 * passwordResetHandler passes the SDK's ForgotPasswordContinuation from the first call to the
 * second.
 */
package de.elnonix.flex.services.authentication

import android.util.Log
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult
import de.elnonix.flex.models.appstate.customer.Customer
import de.elnonix.flex.models.error.EmailAttributeNotFoundException
import de.elnonix.flex.models.error.ErrorConverter
import de.elnonix.flex.models.error.MFANotSupportedException
import de.elnonix.flex.models.error.NoStoredCredentialsException
import de.elnonix.flex.models.error.NotSignedInException
import de.elnonix.flex.models.error.PassWordResetNotSetupException
import de.elnonix.flex.repositories.TempSecureStoreRepository
import de.elnonix.flex.repositories.settings.AuthenticationServiceSettingsRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AuthenticationService(
    private val settings: AuthenticationServiceSettingsRepository,
    private val userPoolProvider: CognitoUserPoolProvider,
    private val errorConverter: ErrorConverter,
    private val secureStore: TempSecureStoreRepository,
) {

    /**
     * Run in registration order by removeUserLeftovers during logout; entries are only ever added,
     * never removed.
     */
    private val signoutCleanables = mutableListOf<SignoutCleanable>()

    /**
     * Resolved on every access. Before the migration flag is set, the pool's own current user is
     * used; after that, the user is looked up by the stored last login name. Changes to either
     * setting therefore take effect on the next call.
     */
    private val currentUser: CognitoUser
        get() = if (!settings.didMigrateToLastUserName) userPool.currentUser else userPool.getUser(settings.lastLoginUsername)

    /**
     * Null when no customer id is stored; loginAsTestUser and logout write the stored value.
     */
    val customerId: Customer.Id?
        get() = settings.customerId?.let(Customer::Id)

    /**
     * Read through the provider each time, so calls made after logout's refresh() use whatever
     * pool the provider holds by then.
     */
    private val userPool: CognitoUserPool
        get() = userPoolProvider.userPool

    /**
     * Starts false; init may switch it to true before any call is made.
     */
    private val mutableLoggedIn = MutableStateFlow(false)
    val loggedIn: StateFlow<Boolean> = mutableLoggedIn

    private fun setLoggedIn(loggedIn: Boolean) {
        mutableLoggedIn.value = loggedIn
    }

    /**
     * Seeded from the persisted email so observers see it before any login in this process.
     */
    private val mutableEmail = MutableStateFlow(settings.email)
    val email: StateFlow<String?> = mutableEmail

    /**
     * Pending caller of startPasswordReset. It is resumed by getResetCode or onFailure and then
     * cleared, so it is never resumed twice.
     */
    private var startResetContinuation: Continuation<Boolean>? = null

    private fun clearStartResetContinuation() {
        startResetContinuation = null
    }

    /**
     * Pending caller of confirmPasswordReset, resumed by onSuccess or onFailure and then cleared.
     */
    private var confirmResetContinuation: Continuation<Boolean>? = null

    private fun clearConfirmResetContinuation() {
        confirmResetContinuation = null
    }

    /**
     * Set when the SDK asks for the reset code and kept after startPasswordReset returns;
     * confirmPasswordReset cannot run without it.
     */
    private var forgotPasswordContinuation: ForgotPasswordContinuation? = null

    private fun setForgotPasswordContinuation(forgotPasswordContinuation: ForgotPasswordContinuation?) {
        this.forgotPasswordContinuation = forgotPasswordContinuation
    }

    /**
     * One handler serves both reset steps. Which of the two continuations is currently set decides
     * which caller is resumed.
     */
    private val passwordResetHandler = object :
        ForgotPasswordHandler {
        override fun onSuccess() {
            confirmResetContinuation?.resume(true)
            clearConfirmResetContinuation()
        }

        override fun getResetCode(continuation: ForgotPasswordContinuation?) {
            setForgotPasswordContinuation(continuation)
            startResetContinuation?.resume(true)
            clearStartResetContinuation()
        }

        // A failure goes to whichever step is waiting, and both continuations are cleared
        // afterwards.
        override fun onFailure(exception: java.lang.Exception) {
            confirmResetContinuation?.resumeWithException(errorConverter.convert(exception))
            startResetContinuation?.resumeWithException(errorConverter.convert(exception))
            clearStartResetContinuation()
            clearConfirmResetContinuation()
        }
    }

    init {
        // A remembered user name or customer id counts as logged in
        if (settings.lastLoginUsername != null || customerId != null) {
            setLoggedIn(true)
        }
        // Restore the session once for users that were not yet migrated to the stored last user name
        if (customerId == null && (!settings.didMigrateToLastUserName || settings.lastLoginUsername != null)) {
            // Launched without blocking construction, and a failure is only logged. Because
            // getSession calls logout on failure, a stored session that cannot be restored leaves
            // the service signed out.
            GlobalScope.launch {
                try {
                    getSession(currentUser)
                } catch (exception: Exception) {
                    Log.e("AuthenticationService", "Get session error: ${exception.message}")
                }
                // Sets the migration flag whether the restore succeeded or failed, so from then on
                // currentUser is resolved from lastLoginUsername.
                clearSettings()
            }
        }
    }

    fun registerSignoutCleanable(cleanable: SignoutCleanable) {
        // A cleanable registered twice is kept twice and cleaned twice.
        this.signoutCleanables.add(cleanable)
    }

    private fun clearSettings() {
        // Only the migration flag is written; no other setting is touched.
        settings.markDidMigrateToLastUserName()
    }

    /**
     * Restores a session without a password. Challenges and credential prompts end as
     * NotSignedInException, and an MFA prompt ends as MFANotSupportedException. On success it
     * stores the user's id as last login name if it differs and marks the service logged in. Any
     * exception triggers logout and is then rethrown.
     */
    private suspend fun getSession(user: CognitoUser): CognitoUserSession {
        return try {
            suspendCoroutine<CognitoUserSession> { continuation ->
                user.getSession(object : AuthenticationHandler {

                    override fun authenticationChallenge(
                        challengeContinuation: ChallengeContinuation
                    ) = continuation.resumeWithException(
                        NotSignedInException()
                    )

                    override fun getAuthenticationDetails(
                        authenticationContinuation: AuthenticationContinuation,
                        userId: String?
                    ) {
                        // No password is at hand here, so a session that needs credentials counts as signed out
                        continuation.resumeWithException(
                            NotSignedInException()
                        )
                    }

                    override fun getMFACode(
                        mfaContinuation: MultiFactorAuthenticationContinuation
                    ) = continuation.resumeWithException(
                        MFANotSupportedException()
                    )

                    override fun onSuccess(userSession: CognitoUserSession, device: CognitoDevice?) {
                        continuation.resume(userSession)
                    }

                    override fun onFailure(exception: java.lang.Exception) =
                        continuation.resumeWithException(errorConverter.convert(exception))
                })
            }.also {
                if (settings.lastLoginUsername != currentUser.userId) {
                    settings.lastLoginUsername = currentUser.userId
                }
                setLoggedIn(true)
            }
        } catch (e: Exception) {
            // Signing out here means a failed token refresh through getToken also clears stored
            // user data and sets loggedIn to false.
            logout()
            throw e
        }
    }

    private suspend fun removeUserLeftovers() {
        // Cleanables run one after another; an exception from one skips the remaining ones and
        // leaves logout before loggedIn becomes false.
        for (cleanable in signoutCleanables) {
            cleanable.clean()
        }
    }

    /**
     * Returns true once the SDK asks for the verification code, not when the password has changed.
     * The continuation is stored before forgotPassword is called, so a callback delivered during
     * that call still finds it.
     */
    suspend fun startPasswordReset(username: String): Boolean {
        return suspendCoroutine { continuation ->
            startResetContinuation = continuation
            userPool.getUser(username).forgotPassword(passwordResetHandler)
        }
    }

    @Throws(NoStoredCredentialsException::class)
    suspend fun resendConfirmationCode(): Boolean {
        // Only signUpUser fills this store, and only for an unconfirmed sign-up. A null or empty
        // name throws before any request is sent.
        val username = secureStore.username
        if (username.isNullOrEmpty()) {
            throw NoStoredCredentialsException()
        }
        return suspendCoroutine { continuation ->
            userPool.getUser(username).resendConfirmationCode(object : VerificationHandler {
                override fun onSuccess(deliveryDetails: CognitoUserCodeDeliveryDetails?) {
                    continuation.resume(true)
                }

                override fun onFailure(exception: java.lang.Exception) {
                    continuation.resumeWithException(errorConverter.convert(exception))
                }
            })
        }
    }

    suspend fun signUpUser(username: String, email: String, password: String): SignUpState {
        // Email is the only user attribute sent; validation data is passed as null.
        val userAttributes = CognitoUserAttributes().apply {
            addAttribute("email", email)
        }

        val result =
            suspendCoroutine<SignUpState> { continuation ->
                userPool.signUpInBackground(
                    username, password, userAttributes, null,
                    object : SignUpHandler {
                        override fun onFailure(
                            exception: java.lang.Exception
                        ) = continuation.resumeWithException(errorConverter.convert(exception))

                        override fun onSuccess(
                            user: CognitoUser,
                            signUpResult: SignUpResult
                        ) = continuation.resume(
                            if (signUpResult.userConfirmed) SignUpState.CONFIRMED else SignUpState.UNCONFIRMED
                        )
                    }
                )
            }
        // Credentials are kept only when confirmation is pending, so confirmSignupAndCreateSession
        // can log in once the code is entered. A confirmed sign-up writes nothing to the secure
        // store and leaves the email flow unchanged, though settings.email is written in both
        // cases.
        if (result == SignUpState.UNCONFIRMED) {
            secureStore.username = username
            secureStore.password = password
            secureStore.email = email
            mutableEmail.value = email
        }
        settings.email = email

        return result
    }

    /**
     * CONFIRMED when the pool confirmed the user at sign-up; UNCONFIRMED when a code must be
     * entered first.
     */
    enum class SignUpState {
        CONFIRMED,
        UNCONFIRMED,
    }

    /**
     * Acts on currentUser, so it needs a prior login or a restored session. Unlike getSession, a
     * failure here does not log out.
     */
    suspend fun changePassword(oldPassword: String, newPassword: String): Boolean {
        return suspendCoroutine { continuation ->
            currentUser.changePassword(oldPassword, newPassword, object : GenericHandler {
                override fun onSuccess() {
                    continuation.resume(true)
                }

                override fun onFailure(exception: java.lang.Exception) {
                    continuation.resumeWithException(errorConverter.convert(exception))
                }

            })
        }
    }

    /**
     * Fails with PassWordResetNotSetupException, without suspending, unless startPasswordReset has
     * already received the SDK continuation. Otherwise it hands over the new password and code,
     * and passwordResetHandler.onSuccess later resumes the caller with true.
     */
    suspend fun confirmPasswordReset(code: String, newPassword: String): Boolean {
        (forgotPasswordContinuation ?: throw PassWordResetNotSetupException())
            .let { cont ->
                return suspendCoroutine { continuation ->
                    confirmResetContinuation = continuation
                    cont.setPassword(newPassword)
                    cont.setVerificationCode(code)
                    cont.continueTask()
                }
            }
    }

    @Throws(NoStoredCredentialsException::class)
    suspend fun confirmSignupAndCreateSession(code: String) {
        // Both values come from the unconfirmed sign-up stored by signUpUser; either one missing
        // or empty stops the call before confirmation.
        val username = secureStore.username
        val password = secureStore.password
        if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
            throw NoStoredCredentialsException()
        }
        suspendCoroutine<Boolean> { continuation ->
            userPool.getUser(username).apply {
                confirmSignUp(
                    code, false,
                    object : GenericHandler {
                        override fun onSuccess() {
                            continuation.resume(true)
                        }

                        override fun onFailure(exception: java.lang.Exception) {
                            continuation.resumeWithException(
                                errorConverter.convert(exception)
                            )
                        }
                    }
                )
            }
        }
        // Logs in with the stored password right after confirmation; the stored credentials stay
        // in the secure store.
        login(username, password)
    }

    /**
     * Logout runs only after the deletion succeeded. A failed deletion throws and leaves the user
     * signed in.
     */
    suspend fun deleteAccount() {
        suspendCoroutine<Boolean> { continuation ->
            currentUser.deleteUser(object : GenericHandler {
                override fun onSuccess() {
                    continuation.resume(true)
                }

                override fun onFailure(exception: java.lang.Exception) {
                    continuation.resumeWithException(errorConverter.convert(exception))
                }
            })
        }
        logout()
    }

    suspend fun getToken(): String {
        // Each call goes through getSession, so a session that can no longer be restored logs the
        // user out and throws instead of returning a token.
        return getSession(currentUser).idToken.jwtToken
    }

    /**
     * Answers the SDK's credential prompt with the given password, using the user id the SDK
     * reports. Challenges and MFA are rejected as in getSession. After sign-in it loads the email
     * attribute and publishes it.
     */
    suspend fun login(username: String, password: String) {
        try {
            suspendCoroutine { continuation ->
                userPool.getUser(username).getSession(object : AuthenticationHandler {

                    override fun authenticationChallenge(
                        challengeContinuation: ChallengeContinuation
                    ) = continuation.resumeWithException(
                        NotSignedInException()
                    )

                    override fun getAuthenticationDetails(
                        authenticationContinuation: AuthenticationContinuation,
                        userId: String?
                    ) {
                        // A missing user id from the SDK ends the attempt as NotSignedInException
                        // instead of continuing.
                        if (password != null && userId != null) {
                            authenticationContinuation.setAuthenticationDetails(AuthenticationDetails(userId, password, null))
                            authenticationContinuation.continueTask()
                        } else {
                            continuation.resumeWithException(
                                NotSignedInException()
                            )
                        }
                    }

                    override fun getMFACode(mfaContinuation: MultiFactorAuthenticationContinuation) =
                        continuation.resumeWithException(
                            MFANotSupportedException()
                        )

                    override fun onSuccess(userSession: CognitoUserSession, device: CognitoDevice?) =
                        continuation.resume(Unit)

                    override fun onFailure(exception: java.lang.Exception) =
                        continuation.resumeWithException(errorConverter.convert(exception))
                })
            }
            // Set only after the SDK reported success; any failure above logs out and rethrows.
            setLoggedIn(true)
        } catch (e: Exception) {
            logout()
            throw e
        }
        // Stored outside the try block. Once the migration flag is set, currentUser below resolves
        // to this user through it.
        settings.lastLoginUsername = username

        // Errors from fetching details reach the caller without a logout, because they occur after
        // the try block. A missing or empty email attribute becomes
        // EmailAttributeNotFoundException.
        val email = suspendCoroutine<String?> { continuation ->
            currentUser.getDetails(object : GetDetailsHandler {
                override fun onSuccess(result: CognitoUserDetails) {
                    val email = result.attributes.attributes["email"]
                    if (email.isNullOrEmpty()) {
                        continuation.resumeWithException(EmailAttributeNotFoundException())
                    } else {
                        continuation.resume(result.attributes.attributes["email"])
                    }
                }

                override fun onFailure(exception: java.lang.Exception) {
                    continuation.resumeWithException(errorConverter.convert(exception))
                }
            })
        }
        // The email is published to observers and persisted only after it has been fetched
        // successfully.
        mutableEmail.value = email
        settings.email = email
    }

    // Marks a test customer as logged in without contacting Cognito
    suspend fun loginAsTestUser(customerId: String?) {
        // A null customerId is stored as is.
        settings.customerId = customerId
        val fakeEmail = "testuser@mail.example"
        settings.email = fakeEmail
        mutableEmail.value = fakeEmail
        setLoggedIn(true)
    }

    suspend fun logout() {
        // The customer id is cleared first, so a test-user login is also undone.
        settings.customerId = null
        // Signs out before lastLoginUsername is cleared, because currentUser reads that name to
        // find the user to sign out.
        currentUser.signOut()
        settings.lastLoginUsername = null
        mutableEmail.value = null
        settings.email = null

        // Runs registered cleanables after stored identity and email are gone, but before loggedIn
        // switches to false.
        removeUserLeftovers()

        setLoggedIn(false)
        // The pool is refreshed last, so later calls get it from the provider anew.
        userPoolProvider.refresh()
    }

}
