/*
 * Event carrying an optional Bundle and whether child accounts exist.
 */
package app.account4

import android.os.Bundle

data class ShowElviVio(val bundle: Bundle? = null, val hasChildAccounts: Boolean)
