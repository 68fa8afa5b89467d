/*
 * Each section pairs two Android resource ids: a string resource for its label and a drawable for
 * its image.
 */
package signin.state

import com.eldenex.android.R

enum class InfoSection(val label: Int, val image: Int) {
    PATIENT_INFO(R.string.patient_information, R.drawable.ic_personal_info),
    RX_LABEL(R.string.prescription_label, R.drawable.ic_rx),
    YOUR_INFO(R.string.your_info_label, R.drawable.ic_personal_info),
}
