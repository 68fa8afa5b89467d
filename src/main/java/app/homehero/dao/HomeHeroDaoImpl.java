/*
 * Caches home-screen data in two Room tables, Carousel and IconNavigation, each with an id, a map
 * field stored as a string, and a type string. Inserts replace any row with the same id, deletes
 * clear a whole table, and reads return only the first row, or null when the table is empty. Two
 * converters turn the map fields into strings for writing and back into maps for reading. Each
 * write runs in its own transaction, and the delete statements are acquired before and released
 * after each use.
 */
package app.homehero.dao;

import android.database.Cursor;

import com.eldenex.entity.homehero.Carousel;
import com.eldenex.entity.homehero.IconNavigation;
import com.eldenex.entity.homehero.typeconverter.CarouselItemConverter;
import com.eldenex.entity.homehero.typeconverter.IconNavigationConverter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class HomeHeroDaoImpl implements HomeCacheDao {

    /**
     * Converters are created once per DAO and used by both the insert binding and the read mapping
     * of their table.
     */
    public final IconNavigationConverter iconNavigationConverter = new IconNavigationConverter();

    public final CarouselItemConverter carouselItemConverter = new CarouselItemConverter();

    public final RoomDatabase database;

    public final EntityInsertionAdapter<IconNavigation> iconNavigationInsertAdapter;

    public final EntityInsertionAdapter<Carousel> carouselInsertAdapter;

    public final DeleteIconNavigationQuery deleteIconNavigationQuery;

    public final DeleteCarouselQuery deleteCarouselQuery;

    public HomeHeroDaoImpl(RoomDatabase database) {
        this.database = database;
        this.iconNavigationInsertAdapter = new EntityInsertionAdapter<IconNavigation>(database) {
            @Override
            public final String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite assigns a new id, while a nonzero
                // id replaces the existing row with that id.
                return "INSERT OR REPLACE INTO `IconNavigation` (`id`,`iconNavigationList`,`typeIconNavigation`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected final void bind(SupportSQLiteStatement statement, IconNavigation data) {
                statement.bindLong(1, data.getId());
                // A null string from the converter is stored as SQL NULL instead of being bound as
                // text.
                String value = iconNavigationConverter.mapToString(data.getIconNavigationList());
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value);
                }
                if (data.getTypeIconNavigation() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, data.getTypeIconNavigation());
                }
            }
        };
        this.carouselInsertAdapter = new EntityInsertionAdapter<Carousel>(database) {
            @Override
            public final String createQuery() {
                // As with IconNavigation, an id of 0 becomes NULL and gets a new id, and a
                // matching nonzero id replaces the stored row.
                return "INSERT OR REPLACE INTO `Carousel` (`id`,`carouselItemsMap`,`type`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected final void bind(SupportSQLiteStatement statement, Carousel data) {
                statement.bindLong(1, data.getId());
                String value = carouselItemConverter.mapToString(data.getCarouselItemsMap());
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value);
                }
                if (data.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, data.getType());
                }
            }
        };
        // Both delete statements are built once and reused through acquire and release in the
        // delete methods.
        this.deleteIconNavigationQuery = new DeleteIconNavigationQuery(database);
        this.deleteCarouselQuery = new DeleteCarouselQuery(database);
    }

    @Override
    public final void insertIconNavigation(IconNavigation iconNavigation) {
        RoomDatabase db = database;
        // Room check that throws when called inside a suspending transaction, which blocking calls
        // here must not join.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            iconNavigationInsertAdapter.insert(iconNavigation);
            // Marked successful only after the insert returns; an exception skips this, so
            // endTransaction rolls the insert back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void deleteIconNavigation() {
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        DeleteIconNavigationQuery deleteQuery = deleteIconNavigationQuery;
        // The statement is acquired before the transaction and released in finally, after the
        // transaction ends, so it is returned even when the delete throws.
        SupportSQLiteStatement statement = deleteQuery.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteQuery.release(statement);
        }
    }

    @Override
    public final Carousel getCarousel() {
        // The query has no arguments, hence a bind count of 0.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from Carousel", 0);
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(db, statement, false, null);
        Carousel data = null;
        try {
            // Missing columns throw here, before any row is read.
            int id = CursorUtil.getColumnIndexOrThrow(query, "id");
            int carouselItems = CursorUtil.getColumnIndexOrThrow(query, "carouselItemsMap");
            int type = CursorUtil.getColumnIndexOrThrow(query, "type");
            // Only the first row is mapped; an empty table yields null, and any later rows are
            // ignored.
            if (query.moveToFirst()) {
                data = new Carousel();
                data.setId(query.getLong(id));
                // A NULL column is passed to the converter as null, not as an empty string.
                String model = query.isNull(carouselItems) ? null : query.getString(carouselItems);
                data.setCarouselItemsMap(carouselItemConverter.stringToMap(model));
                data.setType(query.isNull(type) ? null : query.getString(type));
            }
            return data;
        } finally {
            // The cursor is closed and the query released even when mapping throws.
            query.close();
            statement.release();
        }
    }

    @Override
    public final void insertCarousel(Carousel carousel) {
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            carouselInsertAdapter.insert(carousel);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final IconNavigation getIconNavigation() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from IconNavigation", 0);
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        // Same pattern as getCarousel: the first row or null, with the map column rebuilt by the
        // icon navigation converter.
        Cursor query = DBUtil.query(db, statement, false, null);
        IconNavigation data = null;
        try {
            int id = CursorUtil.getColumnIndexOrThrow(query, "id");
            int iconNavigationList = CursorUtil.getColumnIndexOrThrow(query, "iconNavigationList");
            int type = CursorUtil.getColumnIndexOrThrow(query, "typeIconNavigation");
            if (query.moveToFirst()) {
                data = new IconNavigation();
                data.setId(query.getLong(id));
                String model = query.isNull(iconNavigationList) ? null : query.getString(iconNavigationList);
                data.setIconNavigationList(iconNavigationConverter.stringToMap(model));
                data.setTypeIconNavigation(query.isNull(type) ? null : query.getString(type));
            }
            return data;
        } finally {
            query.close();
            statement.release();
        }
    }

    @Override
    public final void deleteCarousel() {
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        DeleteCarouselQuery deleteQuery = deleteCarouselQuery;
        SupportSQLiteStatement statement = deleteQuery.acquire();
        db.beginTransaction();
        try {
            // Removes every Carousel row in its own transaction, which is committed only if the
            // delete succeeds.
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteQuery.release(statement);
        }
    }
}
