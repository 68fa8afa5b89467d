package com.eldenex.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.client.ui.databinding.LayoutSearchProgressBinding
import com.eldenex.android.R
import com.eldenex.android.barcode.CameraSourcePreview
import com.google.android.material.textfield.TextInputLayout

/**
 * View binding for res/layout/fragment_signup_rxlabel.xml, the prescription-label sign-up screen (the build has no
 * view-binding generator); each group of the layout is bound under its container's id.
 */
class FragmentSignupRxlabelBinding private constructor(private val rootView: View) : ViewBinding {
    val rlSignUpLayout: RelativeLayout = rootView.findViewById(R.id.rlSignUpLayout)
    val formLayout: LinearLayout = rootView.findViewById(R.id.formLayout)
    val llPharmacyUserSignUp: LinearLayout = rootView.findViewById(R.id.llPharmacyUserSignUp)
    val includeRxLableForm = RxLabelForm(rootView.findViewById(R.id.includeRxLableForm))
    val includeSecurityForm = SecurityForm(rootView.findViewById(R.id.includeSecurityForm))
    val txt4: TextView = rootView.findViewById(R.id.txt4)
    val includeSecurityFormBtn = FormButtons(rootView.findViewById(R.id.includeSecurityFormBtn))
    val signUpImpMessage = ImpMessage(rootView.findViewById(R.id.signUpImpMessage))
    val signUpSuccessMessage = SuccessMessage(rootView.findViewById(R.id.signUpSuccessMessage))
    val viewFragmentRefill = LabelScanner(rootView.findViewById(R.id.viewFragmentRefill))
    val includeSearchLayout = LayoutSearchProgressBinding(rootView.findViewById(R.id.includeSearchLayout))

    override fun getRoot(): View = rootView

    /** The label's names, prescription number (with its scan icon and help), fill date and date of birth. */
    class RxLabelForm(private val rootView: View) : ViewBinding {
        val txlFirstNameOnRxLabel: TextInputLayout = rootView.findViewById(R.id.txlFirstNameOnRxLabel)
        val firstNameOnRxLabel: EditText = rootView.findViewById(R.id.firstNameOnRxLabel)
        val lastNameOnRxLabel: EditText = rootView.findViewById(R.id.lastNameOnRxLabel)
        val tilPrescriptionNumber: TextInputLayout = rootView.findViewById(R.id.tilPrescriptionNumber)
        val prescriptionNumber: EditText = rootView.findViewById(R.id.prescriptionNumber)
        val icInfoQuestionPrescription: ImageView = rootView.findViewById(R.id.icInfoQuestionPrescription)
        val dateFilled: EditText = rootView.findViewById(R.id.dateFilled)
        val dateOfBirth: EditText = rootView.findViewById(R.id.dateOfBirth)

        override fun getRoot(): View = rootView
    }

    /** The four security questions (dropdowns) and their answers, shown only when the account needs them. */
    class SecurityForm(private val rootView: View) : ViewBinding {
        val llSecurityQ: LinearLayout = rootView.findViewById(R.id.llSecurityQ)
        val btnSecurityHelp: ImageView = rootView.findViewById(R.id.btnSecurityHelp)
        val SecurityQuestion1: AutoCompleteTextView = rootView.findViewById(R.id.SecurityQuestion1)
        val SecurityQuestion2: AutoCompleteTextView = rootView.findViewById(R.id.SecurityQuestion2)
        val SecurityQuestion3: AutoCompleteTextView = rootView.findViewById(R.id.SecurityQuestion3)
        val SecurityQuestion4: AutoCompleteTextView = rootView.findViewById(R.id.SecurityQuestion4)
        val securityAnswer1: EditText = rootView.findViewById(R.id.securityAnswer1)
        val securityAnswer2: EditText = rootView.findViewById(R.id.securityAnswer2)
        val securityAnswer3: EditText = rootView.findViewById(R.id.securityAnswer3)
        val securityAnswer4: EditText = rootView.findViewById(R.id.securityAnswer4)

        override fun getRoot(): View = rootView
    }

    class FormButtons(private val rootView: View) : ViewBinding {
        val btnCancel: Button = rootView.findViewById(R.id.btnCancel)
        val btnContinue: Button = rootView.findViewById(R.id.btnContinue)

        override fun getRoot(): View = rootView
    }

    /** The panel of an account made without its pharmacy part. */
    class ImpMessage(private val rootView: View) : ViewBinding {
        val txtImp1: TextView = rootView.findViewById(R.id.txtImp1)
        val txtImp2: TextView = rootView.findViewById(R.id.txtImp2)
        val btnContinue: Button = rootView.findViewById(R.id.btnContinue)

        override fun getRoot(): View = rootView
    }

    class SuccessMessage(private val rootView: View) : ViewBinding {
        val aboutSuccess: TextView = rootView.findViewById(R.id.aboutSuccess)
        val btnContinue: Button = rootView.findViewById(R.id.btnContinue)

        override fun getRoot(): View = rootView
    }

    /** The label scanner: the camera preview with its close and flash buttons. */
    class LabelScanner(private val rootView: View) : ViewBinding {
        val cameraPreview: CameraSourcePreview = rootView.findViewById(R.id.cameraPreview)
        val ivClose: ImageView = rootView.findViewById(R.id.ivClose)
        val ivFlash: ImageView = rootView.findViewById(R.id.ivFlash)

        override fun getRoot(): View = rootView
    }

    companion object {
        fun inflate(inflater: LayoutInflater): FragmentSignupRxlabelBinding =
            FragmentSignupRxlabelBinding(inflater.inflate(R.layout.fragment_signup_rxlabel, null, false))
    }
}
