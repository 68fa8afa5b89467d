package com.eldenex.android.signup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eldenex.android.R

/** res/layout/layout_pharmacy_family_registration.xml: the registration screen binds only its root. */
class LayoutPharmacyFamilyRegistrationBinding(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutPharmacyFamilyRegistrationBinding {
            val root = inflater.inflate(R.layout.layout_pharmacy_family_registration, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return LayoutPharmacyFamilyRegistrationBinding(root)
        }
    }
}
