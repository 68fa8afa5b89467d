/*
 * Inserts one EventRecord into the events table, passing its five fields at indices 1 to 5.
 */
package app.event;

public final class EventInsertAdapter extends y6.g_2
{
    public EventInsertAdapter(final y6.q_2 database, final int n) {
        super(database, n);
    }
    
    @Override
    public final String b() {
        // nullif inserts an eventId of 0 as NULL; any other id is inserted as given. OR ABORT
        // stops the statement on a constraint conflict.
        return "INSERT OR ABORT INTO `events` (`id`,`event`,`timestamp`,`isPriorityData`,`eventSizeBytes`) VALUES (nullif(?, 0),?,?,?,?)";
    }
    
    @Override
    public void d(final c7.f_2 statement, final Object o) {
        final EventRecord eventRecord = (EventRecord)o;
        statement.q0(1, eventRecord.eventId);
        statement.F(2, eventRecord.event);
        statement.q0(3, eventRecord.timestamp);
        int n;
        // The boolean is stored as 1 or 0.
        if (eventRecord.isPriorityData) {
            n = 1;
        }
        else {
            n = 0;
        }
        statement.q0(4, (long)n);
        statement.q0(5, (long)eventRecord.eventSizeBytes);
    }
}
