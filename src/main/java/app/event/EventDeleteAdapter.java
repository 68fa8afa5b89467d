/*
 * Deletes a single event row by id, taking the id from an EventRecord.
 */
package app.event;

public final class EventDeleteAdapter extends y6.g_2
{
    public EventDeleteAdapter(final y6.q_2 database, final int n) {
        super(database, n);
    }
    
    @Override
    public final String b() {
        return "DELETE FROM `events` WHERE `id` = ?";
    }
    
    @Override
    public void d(final c7.f_2 statement, final Object o) {
        // Any object other than an EventRecord throws ClassCastException here.
        statement.q0(1, ((EventRecord)o).eventId);
    }
}
