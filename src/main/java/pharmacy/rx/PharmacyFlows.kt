/*
 * Holds the three collaborators and a DebugLog that the pharmacy connect handlers share. It
 * exposes cold flows of PharmacyConnectState, and each flow passes this object and its collector
 * to one handler.
 */
package pharmacy.rx

import app.auth.interactor.GetAuthStatus
import app.signup.AuthEventHandler
import app.signup.SignInOrSignUpInApp
import app.core.DebugLog
import com.eldenex.logic.pharmacy.ConnectPharmacyAccountCoroutine
import com.eldenex.logic.pharmacy.LoginSignupForUnAuthenticatedUser
import com.eldenex.logic.pharmacy.PharmacyConnectResultFlow
import com.eldenex.logic.pharmacy.PharmacyConnectState
import kotlinx.coroutines.flow.flow

class PharmacyFlows(
    accountDataSource: GetAuthStatus,
    rxRepository: AuthEventHandler,
    linkedAccountsRepository: SignInOrSignUpInApp
) {
    val messageCache = DebugLog()
    val linkedAccountsRepository: SignInOrSignUpInApp = linkedAccountsRepository
    val rxRepository: AuthEventHandler = rxRepository
    val accountDataSource: GetAuthStatus = accountDataSource
    /**
     * Flow builders are cold, so each collection constructs a fresh handler and runs it again.
     */
    val accountsFlow = flow<PharmacyConnectState> { PharmacyConnectResultFlow(this@PharmacyFlows)(this) }
    val transferFlow = flow<PharmacyConnectState> { LoginSignupForUnAuthenticatedUser(this@PharmacyFlows)(this) }
    /**
     * Each call returns a new flow bound to the given casToken.
     */
    fun linkedAccountsFlow(casToken: String) = flow<PharmacyConnectState> { ConnectPharmacyAccountCoroutine(this@PharmacyFlows, casToken).connectPharmacyForAuthenticatedUser(this) }
}
