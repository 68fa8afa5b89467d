package network.http

import com.eldenex.entity.rx.TElviVio
import com.google.gson.reflect.TypeToken

/**
 * The concrete subclass fixes List<TElviVio> in its superclass signature, so the element type
 * survives erasure.
 */
class ElviVioListToken : TypeToken<List<TElviVio>>()
