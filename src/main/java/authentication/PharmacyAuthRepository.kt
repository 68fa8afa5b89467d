/*
 * Links minor and adult accounts through the authentication service within a session and publishes
 * the linked account's name and link status to flow collectors. Each link call runs on the IO
 * dispatcher through call and returns a Result. Each call passes the session's casToken as the
 * service token. Prescription-based minor links and adult links push a LinkedAccountDetails into
 * the channel that getCartFlow exposes, while the other minor path returns verification options
 * for a follow-up step.
 */
package authentication

import account.auth.LinkedAccountDetails
import account.auth.PasswordResetOptions
import account.auth.VerificationOption
import account.auth.VerificationOption.VerificationType
import app.auth.interactor.LinkResult
import app.network2.call
import app.passwordreset.LinkAdultAccountRequest
import app.passwordreset.LinkMinorAccountRequest
import app.remote.AppSessionManager
import app.remote.CartRemoteSource
import com.eldenex.feature.authentication.data.service.AuthenticationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class PharmacyAuthRepository(
  private val accountService: AuthenticationService, private val authenticationRepository: AppSessionManager
) : CartRemoteSource {

  /**
   * Created with default capacity, so it is a rendezvous channel: a value passes only when a
   * receiver is waiting.
   */
  private val _linkedAccountFlow = Channel<LinkedAccountDetails>()

  /**
   * receiveAsFlow reads the single channel, so with several collectors each value reaches only one
   * of them.
   */
  override fun getCartFlow(): Flow<LinkedAccountDetails> = _linkedAccountFlow.receiveAsFlow()
  override suspend fun linkMinorAccount(
    firstName: String?, lastName: String?, dob: String?, rx: String?, zip: String?, minorPin: String?
  ): Result<LinkResult> {
    return call(Dispatchers.IO) {
      authenticationRepository.withSession<LinkResult> { session ->
        // With a prescription label (fill date or Rx number) the minor account is linked directly
        if (!(zip.isNullOrEmpty() &&
          rx.isNullOrEmpty())
        ) {

          // Taken when zip or rx is non-empty; for example, zip set and rx null gives !(false &&
          // true) = true.
          val authResponse = accountService.linkMinorAccountViaPrescription(
            LinkMinorAccountRequest(
              firstName,
              lastName,
              dob,
              rx,
              zip,
              minorPin,
              session.casToken
            )
          ).dataOrThrow
          // The linkStatus comes from the response, while firstName and lastName come from the
          // caller.
          authResponse.apply { setCartListener(LinkedAccountDetails(firstName, lastName, linkStatus)) }
          // Ends this branch without verification options, because the linked details have already
          // been emitted.
          LinkResult.Unavailable

        } else {
          // Reached only when both zip and rx are null or empty; the same request is sent to a
          // different endpoint.
          val remoteResponse = accountService.linkMinorAccount(
            LinkMinorAccountRequest(
              firstName,
              lastName,
              dob,
              rx,
              zip,
              minorPin,
              session.casToken
            )
          )
          val activityResponse = remoteResponse.dataOrThrow
          activityResponse.run {
            // The labelled return exits the withSession lambda, and guid becomes the request id
            // for the follow-up verification.
            return@withSession LinkResult.PatientInformation(
              PasswordResetOptions(
                requestId = guid,
                userName = null,
                options = arrayListOf<VerificationOption>().apply {
                  // The one phone number yields two options, text message and then voice call,
                  // ahead of any email options.
                  add(
                    VerificationOption(
                      value = phoneNumber,
                      type = VerificationType.TEXT_MESSAGE
                    )
                  )
                  add(
                    VerificationOption(
                      value = phoneNumber,
                      type = VerificationType.VOICE_CALL
                    )
                  )
                  // Adds one option per address, so an empty list leaves only the two phone
                  // options.
                  emailAddress.forEach { email ->
                    add(
                      VerificationOption(
                        value = email,
                        type = VerificationType.EMAIL
                      )
                    )
                  }
                }
              )
            )
          }
        }
      }
    }
  }

  override suspend fun linkAdultAccount(
    firstName: String?,
    lastName: String?,
    dob: String?,
    rx: String?,
    zip: String?,
    minorPin: String?
  ): Result<Unit> {
    return call(Dispatchers.IO) {
      authenticationRepository.withSession { session ->
        accountService.linkAdultAccount(
          LinkAdultAccountRequest(
            firstName,
            lastName,
            dob,
            rx,
            zip,
            minorPin,
            serviceToken = session.casToken
          )
        ).dataOrThrow.run {
          val linkedAccount =
            LinkedAccountDetails(
              firstName,
              lastName,
              linkStatus
            )
          // Emitting is the only effect, because the Result carries Unit.
          setCartListener(linkedAccount)
        }
      }
    }
  }

  override fun setCartListener(linkedAccountDetails: LinkedAccountDetails) {
    // trySend does not suspend, and its result is ignored.
    _linkedAccountFlow.trySend(linkedAccountDetails)
  }

}
