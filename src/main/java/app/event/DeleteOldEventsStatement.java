package app.event;

import y6.u_2;

public final class DeleteOldEventsStatement extends u_2
{
    // Removes events whose age, measured against the second argument, exceeds the first argument
    @Override
    public final String b() {
        // Example: with 1000 and 5000 bound, a timestamp of 3000 has age 2000, and that row is
        // deleted.
        return "DELETE FROM events WHERE ? < ? - timestamp";
    }
    
    public DeleteOldEventsStatement(final y6.q_2 database) {
        super(database);
    }
}
