package app.signup

import account.auth.Credentials
import app.account2.SignedInAccounts
import com.eldenex.await
import com.eldenex.logic.rest.service.RAMobileServices
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import onboarding.LocalDataCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pharmacy.rx.RxApiDataManager
import pharmacy.rx.RxPrescriptionRepository
import stubs.server.StubServer

/** The in-app hand-over of a pharmacy member's session, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SignInOrSignUpInAppTest {
    @After fun tearDown() { StubServer.stop() }

    @Test
    fun connectingHerPharmacyKeepsTheHistorysFamilyFlagWithoutAskingForTheLinkedAccounts() {
        val a = SignedInAccounts()
        val asked = mutableListOf<String>()
        val services = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RAMobileServices::class.java)) { _, method, args ->
            asked += method.name
            try { method.invoke(a.services, *(args ?: emptyArray())) } catch (e: InvocationTargetException) { throw e.targetException }
        } as RAMobileServices
        val signIn = SignInOrSignUpInApp(
            a.accounts, a.preferences, services,
            LocalDataCache(a.pickupStores, RxPrescriptionRepository(a.services, RxApiDataManager(a.unused()), a.accounts)),
            a.unused(), a.aep,
        )
        val jane = runBlocking { a.sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow() }

        val result = CoroutineScope(Dispatchers.IO).async { signIn.invoke(SignInOrSignUpInApp.Params(jane, SignupAction.CONNECT_PHARMACY)) }
        await { result.isCompleted }

        assertEquals(true, runBlocking { result.await() }.getOrNull())
        assertTrue("her history says she has a family account", a.preferences.getUser().has_child_accounts)
        assertEquals(listOf("getPharmacyPersonalInfo", "getPrimaryUserPrescriptions"), asked)
    }
}
