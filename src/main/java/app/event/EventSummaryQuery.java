/*
 * Reads the id, timestamp, priority flag and size of each row into EventMetadata objects, in
 * cursor order.
 */
package app.event;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class EventSummaryQuery implements Callable
{
    public final EventDaoImpl dao;
    public final y6.s_2 query;
    
    public EventSummaryQuery(EventDaoImpl dao, final y6.s_2 query) {
        this.dao = dao;
        this.query = query;
    }
    
    @Override
    public Object call() throws Exception {
        final y6.q_2 database = this.dao.database;
        final y6.s_2 query = this.query;
        final Cursor cursor = a7.b_2.b(database, query);
        try {
            final ArrayList list = new ArrayList<EventMetadata>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns are read by position, so this relies on getEventMetadata selecting id,
                // timestamp, isPriorityData and eventSizeBytes in that order. The size at index 3
                // becomes the constructor's first argument.
                list.add(new EventMetadata(cursor.getInt(3), cursor.getLong(0), cursor.getLong(1), cursor.getInt(2) != 0));
            }
            return list;
        }
        finally {
            cursor.close();
            query.g();
        }
    }
}
