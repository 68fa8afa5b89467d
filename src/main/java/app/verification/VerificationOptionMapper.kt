package app.verification

import account.auth.VerificationOption
import com.eldenex.feature.authentication.model.VerificationOptionItem

/**
 * Maps each account verification type to its feature-model twin; the when has no else, so a new
 * source type fails to compile until mapped here.
 */
fun VerificationOption.toVerificationOption()=VerificationOptionItem(
    type =when(type)
    {
        VerificationOption.Type.TEXT_MESSAGE-> VerificationOptionItem.Type.TEXT_MESSAGE
        VerificationOption.Type.EMAIL-> VerificationOptionItem.Type.EMAIL
        VerificationOption.Type.VOICE_CALL-> VerificationOptionItem.Type.VOICE_CALL
    },
    value =value
)
