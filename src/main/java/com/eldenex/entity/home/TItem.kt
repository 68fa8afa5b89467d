/*
 * Maps only the "root" entry of ":items"; Gson drops other keys.
 */
package com.eldenex.entity.home

import com.google.gson.annotations.SerializedName

class TItem {
    @SerializedName("root")
    var root: TRoots? = null
        private set
}
