/*
 * Implements EventDao over one database. Each write wraps a Callable and its continuation in a
 * call to v0_2.g. Each read builds a query and a Callable and passes them to v0_2.f with a new
 * CancellationSignal. The adapters and the two fixed delete statements are created once in the
 * constructor and shared by every callable, while the IN-list SQL is built on each call. The
 * priority flag is written and queried as 1 or 0.
 */
package app.event;

import android.os.CancellationSignal;

import app.util.v0_2;

import java.util.ArrayList;
import java.util.List;

import com.dynatrace.agent.storage.db.OneAgentDatabase;

public final class EventDaoImpl implements EventDao
{
    public final y6.q_2 database;
    public final EventDeleteAdapter deleteAdapter;
    public final DeleteAllEventsStatement deleteAllStatement;
    public final DeleteOldEventsStatement deleteOldStatement;
    public final EventInsertAdapter insertAdapter;
    
    public EventDaoImpl(final OneAgentDatabase database) {
        this.database = database;
        this.insertAdapter = new EventInsertAdapter(database, 1);
        this.deleteAdapter = new EventDeleteAdapter(database, 0);
        this.deleteOldStatement = new DeleteOldEventsStatement(database);
        this.deleteAllStatement = new DeleteAllEventsStatement(database);
    }
    
    @Override
    public Object deleteEventsOlderThan(final long upperBound, final long lowerBound, final DeleteOldEventsContinuation continuation) {
        return v0_2.g(this.database, new DeleteOldEventsCallable(this, lowerBound, upperBound), continuation);
    }
    
    @Override
    public Object getEventsByIds(final ArrayList list, final LoadEventsContinuation continuation) {
        final StringBuilder newStringBuilder = a1.p1_2.e("SELECT * FROM events WHERE id IN (");
        final int size = list.size();
        a7.c_2.c(newStringBuilder, size);
        // The query receives the list size together with the SQL. Ids follow at indices 1 to size
        // in list order.
        final y6.s_2 query = y6.s_2.c(size, newStringBuilder.append(")").toString());
        int n = 1;
        for (final Long id : (ArrayList<Long>) list) {
            query.q0(n, id);
            ++n;
        }
        return v0_2.f(this.database, new CancellationSignal(), new EventDetailsQuery(this, query), continuation);
    }
    
    @Override
    public Object insertEvent(final EventRecord eventRecord, final InsertEventContinuation continuation) {
        return v0_2.g(this.database, new InsertEventCallable(this, eventRecord), continuation);
    }
    
    @Override
    public Object deleteEvents(final List list, final DeleteEventsContinuation continuation) {
        return v0_2.g(this.database, new DeleteEntitiesCallable(this, list), continuation);
    }
    
    @Override
    public Object deleteEventsByIds(final ArrayList list, final ItemAdapter itemAdapter) {
        return v0_2.g(this.database, new DeleteEventsByIdsCallable(this, list), itemAdapter);
    }
    
    @Override
    public Object getEventMetadata(final boolean b, final int n, final LoadEventMetadataContinuation continuation) {
        final y6.s_2 query = y6.s_2.c(2, "SELECT id, timestamp, isPriorityData, eventSizeBytes FROM events WHERE isPriorityData = ? LIMIT ?");
        long n2;
        // true becomes 1 and false becomes 0, matching how EventInsertAdapter stores
        // isPriorityData. n is the LIMIT, so getEventMetadata(true, 50, ...) asks for at most 50
        // priority rows.
        if (b) {
            n2 = 1L;
        }
        else {
            n2 = 0L;
        }
        query.q0(1, n2);
        query.q0(2, n);
        return v0_2.f(this.database, new CancellationSignal(), new EventSummaryQuery(this, query), continuation);
    }
    
    @Override
    public Object deleteAllEvents(final DeleteAllEventsContinuation continuation) {
        return v0_2.g(this.database, new DeleteAllEventsCallable(this), continuation);
    }
}
