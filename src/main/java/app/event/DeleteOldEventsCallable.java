/*
 * Deletes events by age through the shared DeleteOldEventsStatement, using the same c(), n() and
 * j() ordering as DeleteAllEventsCallable.
 */
package app.event;

import java.util.concurrent.Callable;

import wy.c0_2;

import y6.u_2;

public final class DeleteOldEventsCallable implements Callable
{
    public final EventDaoImpl dao;
    public final long lowerBound;
    public final long upperBound;
    
    public DeleteOldEventsCallable(final EventDaoImpl dao, final long lowerBound, final long upperBound) {
        this.dao = dao;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
    
    @Override
    public Object call() throws Exception {
        final u_2 sharedStatement = this.dao.deleteOldStatement;
        final y6.q_2 database = this.dao.database;
        final c7.f_2 statement = sharedStatement.a();
        // lowerBound goes to index 1 and upperBound to index 2, matching the order of the
        // placeholders in "? < ? - timestamp". With 1000 and 5000 the condition 1000 < 5000 -
        // timestamp holds for timestamps below 4000.
        statement.q0(1, this.lowerBound);
        statement.q0(2, this.upperBound);
        try {
            database.c();
            try {
                statement.O();
                database.n();
                return c0_2.a;
            }
            finally {
                database.j();
            }
        }
        finally {
            sharedStatement.c(statement);
        }
    }
}
