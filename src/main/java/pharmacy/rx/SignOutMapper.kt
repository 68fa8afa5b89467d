package pharmacy.rx

import app.errors.ApiException
import com.eldenex.core.signup.Session
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.signout.SignOutResponse
import com.eldenex.logic.pharmacy.PasswordViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a session to a sign-out operation.
 *
 * This mapper extracts the session ID from the input session,
 * then calls the ticket provider to sign out the user.
 * This includes a safety check to ensure the session ID is not null.
 */
class SignOutMapper(private val viewModel: PasswordViewModel) : Function<Session, Observable<RAResponseWrapper<SignOutResponse>>> {
    /**
     * Transforms the session into a sign-out response observable.
     *
     * This method maps the session ID to a sign-out request using the ticket
     * provider. If the session ID is null, it returns an error observable.
     *
     * @param session The session containing the session ID.
     * @return An observable that emits the sign-out response wrapper, or fails
     * with an [ApiException] if the session ID is null.
     */
     override fun apply(session: Session): Observable<RAResponseWrapper<SignOutResponse>>{
        // The null check reads sessionId, and the forced read below reads it again.
        if(session.sessionId != null){
            // The forced unwrap throws if sessionId changes to null between the two reads.
            return viewModel.mobileServices.signOutUser(session.sessionId!!)
        }
        // An error is emitted rather than thrown, so the failure reaches the subscriber's error
        // path.
        return Observable.error(ApiException("Session Id is null please try again later."))
    }
}
