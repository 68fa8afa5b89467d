package com.eldenex.logic.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.homehero.dao.HomeCacheDao;
import app.homehero.dao.HomeHeroDaoImpl;

/**
 * Room's generated implementation of {@link EldeNexDataBase} (the app's own generated code,
 * written by hand here): the two home-cache tables and their DAO. Room.databaseBuilder loads it
 * by name.
 */
public final class EldeNexDataBase_Impl extends EldeNexDataBase {
    private static final String IDENTITY_HASH = "5b1e6c3f2d0a4e7f9c8b1a2d3e4f5a6b";

    private volatile HomeCacheDao homeCacheDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Carousel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `carouselItemsMap` TEXT, `type` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `IconNavigation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iconNavigationList` TEXT, `typeIconNavigation` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Carousel`");
                db.execSQL("DROP TABLE IF EXISTS `IconNavigation`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "Carousel", "IconNavigation");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `Carousel`");
            db.execSQL("DELETE FROM `IconNavigation`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public HomeCacheDao cacheDao() {
        if (homeCacheDao == null) {
            synchronized (this) {
                if (homeCacheDao == null) {
                    homeCacheDao = new HomeHeroDaoImpl(this);
                }
            }
        }
        return homeCacheDao;
    }
}
