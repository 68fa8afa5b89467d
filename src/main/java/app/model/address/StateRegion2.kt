/*
 * State or region record; id defaults to zero, code and name empty.
 */
package app.model.address

data class StateRegion(val id: Int = 0, val code: String = "", val name: String = "")
