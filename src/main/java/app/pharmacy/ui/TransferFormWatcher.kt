/*
 * Watches one field on the prescription transfer form and acts according to the field's id. For
 * the state field, a two-character code is found in the state value array, and the name at the
 * same index of the state name array goes into the fragment's state field. For man_ip_last_name, a
 * three-character entry starts a drug name search. Any other field just clears the layout's error
 * once it has text.
 */
package app.pharmacy.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.eldenex.android.R
import com.eldenex.android.pharmacy.RxTransferFragment
import pharmacy.rx.DrugLookupErrorHandler
import pharmacy.rx.DrugNamesHandler
import java.util.Locale

class TransferFormWatcher(
    private val editText: EditText,
    private val fragment: RxTransferFragment,
    private val layout: TextInputLayout,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable) {
        if (editText.id == R.id.rx_state) {
            if (editable.toString().length == 2) {
                val ct = fragment.context
                val code = editable.toString()
                val stateStr =
                    ct?.resources?.getStringArray(R.array.us_state_value_list)?.indexOf(code)?.let {
                        if (it >= 0) {
                            ct.resources?.getStringArray(R.array.us_state_list)?.let { it2 ->
                                it2[it]
                            }
                        } else {
                            null
                        }
                    }
                if (stateStr != null) {
                    fragment.stateField?.setText(stateStr)
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (editText.id == R.id.man_ip_last_name) {
            val diName = "" + editText.text
            if (s.isNotEmpty()) {
                if (diName.length == 3) {
                    // The text is stored uppercased in storeNumberText and used as the search
                    // term. Results and errors reach their handlers on the main thread. The
                    // subscription is added to the view model's disposables.
                    if (diName != fragment.storeNumberText) {
                        fragment.storeNumberText = diName.uppercase(Locale.ENGLISH)
                        val viewModel = fragment.viewModel
                        val medicineName = fragment.storeNumberText
                        val disposable = viewModel.mobileServices.getDrugsByName(medicineName)
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(DrugNamesHandler(viewModel), DrugLookupErrorHandler(viewModel))
                        viewModel.disposables.add(disposable)
                    }
                }
            }
        } else if (s.isNotEmpty()) {
            // Clears the error as soon as the field gets any text.
            layout.error = null
        }
    }


}
