/*
 * Reads full event rows from the cursor opened for the prepared query and turns each one into an
 * EventRecord, returning them as a list in cursor order.
 */
package app.event;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class EventDetailsQuery implements Callable
{
    public final EventDaoImpl dao;
    public final y6.s_2 query;
    
    public EventDetailsQuery(EventDaoImpl dao, final y6.s_2 query) {
        this.dao = dao;
        this.query = query;
    }
    
    @Override
    public Object call() throws Exception {
        final y6.q_2 database = this.dao.database;
        final y6.s_2 query = this.query;
        final Cursor cursor = a7.b_2.b(database, query);
        try {
            final int idIndex = a7.a_2.a(cursor, "id");
            final int eventIndex = a7.a_2.a(cursor, "event");
            final int timestampIndex = a7.a_2.a(cursor, "timestamp");
            final int isPriorityDataIndex = a7.a_2.a(cursor, "isPriorityData");
            final int eventSizeBytesIndex = a7.a_2.a(cursor, "eventSizeBytes");
            // The list is pre-sized to the cursor's row count, so a query with no matching rows
            // yields an empty list.
            final ArrayList list = new ArrayList<EventRecord>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idIndex);
                final String event = cursor.getString(eventIndex);
                final long timestamp = cursor.getLong(timestampIndex);
                // isPriorityData is stored as an integer, and any non-zero value reads as true.
                final boolean isPriorityData = cursor.getInt(isPriorityDataIndex) != 0;
                final int eventSizeBytes = cursor.getInt(eventSizeBytesIndex);
                list.add(new EventRecord(id, event, timestamp, isPriorityData, eventSizeBytes));
            }
            return list;
        }
        finally {
            // The cursor is closed and query.g() runs even if reading a row throws.
            cursor.close();
            query.g();
        }
    }
}
