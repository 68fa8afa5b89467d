package com.eldenex.logic.pharmacy

import com.eldenex.core.signup.Session
import app.pharmacy.accounts.PharmacyLinkedAccountInfo
import androidx.lifecycle.viewModelScope
import crash.CrashLogger
import pharmacy.rx.NotificationStatusUpdateTask
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class GetLinkedAccounts(
    private val viewModel: RxLinkedAccountsViewModel,
    private val session: Session,
) {
    suspend fun execute() {
        // The new API returns an Observable directly; the legacy repository returns a Single.
        val observable = if (viewModel.newRxApiFlag.first() == true) {
            // Both branches end as an Observable, so the subscribe chain below serves either API.
            viewModel.newRxApiDataManager.getLinkedAccountDetails()
        } else {
            // Throws if the session has no id, since the value is force-unwrapped.
            viewModel.repositoryRx.getPharmacyLinkedAccountDetails(
                session.sessionId!!,
                viewModel.acrEnrollmentFlag.first() == true
            ).toObservable()
        }
        // Work runs on io.reactivex.rxjava3.schedulers.Schedulers.io() and results are observed on io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(); the callbacks set LiveData
        // from there.
        observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { rxResponse ->
                    viewModel.viewModelScope.launch {
                        NotificationStatusUpdateTask(
                            rxResponse.data as PharmacyLinkedAccountInfo?,
                            session.sessionId,
                            viewModel,
                        )()
                    }
                    viewModel.memberLiveData.setValue(rxResponse.data)
                },
                {
                    // On failure the enrolled flag is cleared and the error is logged
                    // under this key; no member data is posted.
                    viewModel.enrolledLiveData.setValue(false)
                    CrashLogger.logError("get_pharmacy_linked_account_details", it)
                }
            )
    }
}
