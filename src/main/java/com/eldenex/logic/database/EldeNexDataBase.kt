package com.eldenex.logic.database

import app.homehero.dao.HomeCacheDao
import androidx.room.RoomDatabase

/**
 * The database object is built with Room.databaseBuilder and reached through the shared instance below.
 */
abstract class EldeNexDataBase : RoomDatabase() {

    abstract fun cacheDao(): HomeCacheDao

    companion object {
        /**
         * This is written only by HomeFragmentViewModel.loadHomeData, which creates it the first
         * time it finds it null.
         */
        var instance: EldeNexDataBase? = null
    }
}
