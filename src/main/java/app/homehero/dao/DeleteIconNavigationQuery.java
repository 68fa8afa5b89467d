/*
 * Room shared statement that clears every row from the IconNavigation table; the DAO acquires and
 * releases it for reuse.
 */
package app.homehero.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteIconNavigationQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE from IconNavigation";
    }

    public DeleteIconNavigationQuery(RoomDatabase database) {
        super(database);
    }
}
