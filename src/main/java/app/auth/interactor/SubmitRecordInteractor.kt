/*
 * Passes a possibly null Session2 straight to setCurrentUser, so a null is forwarded and never
 * filtered out.
 */
package app.auth.interactor

import account.auth.Session2
import app.remote.AppSessionManager
import core.usecase.Mapper

public class SubmitRecordInteractor(
    private val repository: AppSessionManager
) : Mapper<Session2?, Unit> {
    override public fun map(params : Session2?) {
        repository.setCurrentUser(params)
    }
}
