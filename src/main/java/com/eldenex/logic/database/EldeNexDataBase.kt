package com.eldenex.logic.database

import app.homehero.dao.HomeCacheDao
import y6.q_2

/**
 * The database object is built through q_2 and reached through the shared instance below.
 */
abstract class EldeNexDataBase : q_2() {

    abstract fun cacheDao(): HomeCacheDao

    companion object {
        /**
         * This is written only by HomeFragmentViewModel.loadHomeData, which creates it the first
         * time it finds it null.
         */
        var instance: EldeNexDataBase? = null
    }
}
