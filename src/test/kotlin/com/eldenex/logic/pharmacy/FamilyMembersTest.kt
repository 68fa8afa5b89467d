package com.eldenex.logic.pharmacy

import account.auth.Credentials
import app.account2.SignedInAccounts
import app.auth.interactor.GetPharmacyAuthState
import app.core.EventRelay
import com.eldenex.await
import com.eldenex.core.signup.User
import app.remote.CartRemoteSource
import app.repository.RxLinkedAccountsRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Manage family: the linked pharmacy accounts of the signed-in member decide whether she has family accounts. */
@RunWith(RobolectricTestRunner::class)
class FamilyMembersTest {
    @Before fun setUp() { StubServer.start(0) }
    @After fun tearDown() { StubServer.stop() }

    private fun load(unlinkFirst: Boolean): Pair<SignedInAccounts, ZalvaZoMembersViewModel> {
        val a = SignedInAccounts().apply {
            sessions.setCurrentUser(runBlocking { sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow() })
            // Stored as the login leaves it.
            preferences.saveUser(User().apply { userName = "jane@example.com" })
        }
        if (unlinkFirst) {
            val token = a.accounts.getStandardSession()!!.blockingFirst().sessionId!!
            val member = a.services.getPharmacyLinkedAccountDetails(token, "2").blockingGet().data!!.accounts!!.values.single()
            RxLinkedAccountsRepositoryImpl(a.services).deLinkAccount(member.pharmacyAccountId!!.toInt(), token).blockingGet()
        }
        val model = ZalvaZoMembersViewModel(a.preferences, a.accounts, GetPharmacyAuthState(a.unused<CartRemoteSource>()), EventRelay(), a.services, a.aep)
        model.loadFamilyMembers()
        await { model.savingState.value == false }
        return a to model
    }

    @Test
    fun aValidLinkedMemberIsSavedAsAFamilyAccount() {
        val (a, model) = load(unlinkFirst = false)
        assertEquals(true, model.loadingState.value)
        assertTrue(a.preferences.getUser().has_child_accounts)
        assertTrue(a.preferences.getUserProfile().hasChildAccounts)
    }

    @Test
    fun withNoLinkedMemberNothingIsSaved() {
        val (a, model) = load(unlinkFirst = true)
        assertEquals(false, model.loadingState.value)
        assertFalse(a.preferences.getUser().has_child_accounts)
    }
}
