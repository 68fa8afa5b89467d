/*
 * Applies a linked-account response to the family members view model. It first posts false to
 * savingState. On a SUCCESS response with at least one account whose status is Valid, in any
 * letter case, it marks both the stored profile and the user as having child accounts and posts
 * true to loadingState.
 */
package pharmacy.rx

import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.logic.pharmacy.ZalvaZoMembersViewModel
import app.datastore.putJson
import app.pharmacy.accounts.PharmacyLinkedAccountInfo
import io.reactivex.rxjava3.functions.Consumer

class FamilyLinkResponseConsumer<T : Any>(
    val viewModel: ZalvaZoMembersViewModel
) : Consumer<T> {

    override fun accept(it: T) {
        val response = it as RAResponseWrapper<*>
        viewModel.apply {
            savingState.postValue(false)
            if (response.status == "SUCCESS") {
                val connectedAccounts =
                    (response.data as PharmacyLinkedAccountInfo?)?.accounts
                connectedAccounts?.let { accounts ->
                    if (accounts.isEmpty() == false) {
                        for ((_, value1) in (response.data as PharmacyLinkedAccountInfo?)?.accounts!!) {
                            // Only the first valid account counts: the method returns right after
                            // saving, so later entries are not checked.
                            if (value1.status.equals("Valid", true)) {
                                val tUser = userProfile.getUserProfile()
                                val user = userProfile.getUser()
                                tUser.hasChildAccounts = true
                                user.has_child_accounts = true
                                userProfile.prefs.putJson(userProfile.gson, "P_PROFILE_DATA", tUser)
                                userProfile.saveUser(user)
                                loadingState.postValue(true)
                                return
                            }
                        }
                        // No valid linked account: the state is left as it was.
                        return
                    }
                }
            }
            // This is reached for a non-SUCCESS status or for null data or accounts.
            loadingState.postValue(false)
        }
    }
}
