/*
 * Reply carrying one flag for a favorite update, false unless set true.
 */
package com.eldenex.entity.store

class TFavoriteResponse {
    @JvmField
    var updateSuccessful = false
}
