/*
 * Implements RxCardListener without adding or overriding any member.
 */
package app.refill

import app.pharmacy.rx.RxCardListener

class RefillMarker : RxCardListener
