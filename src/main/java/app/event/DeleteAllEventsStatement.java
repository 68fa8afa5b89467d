/*
 * Supplies the unconditional SQL that empties the events table.
 */
package app.event;

import y6.u_2;

public final class DeleteAllEventsStatement extends u_2
{
    @Override
    public final String b() {
        return "DELETE FROM events";
    }
    
    public DeleteAllEventsStatement(final y6.q_2 database) {
        super(database);
    }
}
