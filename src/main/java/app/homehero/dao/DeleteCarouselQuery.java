/*
 * Room shared statement that clears every row from the Carousel table; the DAO acquires and
 * releases it for reuse.
 */
package app.homehero.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCarouselQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE from Carousel";
    }

    public DeleteCarouselQuery(RoomDatabase database) {
        super(database);
    }
}
