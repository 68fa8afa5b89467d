/*
 * Converts a VerificationOption to a VerificationOptionItem, mapping its type case by case and
 * copying value unchanged.
 */
package app.verification

import account.auth.VerificationOption
import com.eldenex.feature.authentication.model.VerificationOptionItem

/**
 * With no else branch, this when compiles only while every VerificationType has a case.
 */
fun VerificationOption.toVerificationOption()=VerificationOptionItem(
    type =when(type)
    {
        VerificationOption.VerificationType.TEXT_MESSAGE-> VerificationOptionItem.Type.TEXT_MESSAGE
        VerificationOption.VerificationType.EMAIL-> VerificationOptionItem.Type.EMAIL
        VerificationOption.VerificationType.VOICE_CALL-> VerificationOptionItem.Type.VOICE_CALL
    },
    value =value
)
