package network.http

import com.eldenex.entity.rx.TElviVio
import hk.a_2

/**
 * The concrete subclass fixes List<TElviVio> in its superclass signature, so the element type
 * survives erasure.
 */
class ElviVioListToken : a_2<List<TElviVio>>()
