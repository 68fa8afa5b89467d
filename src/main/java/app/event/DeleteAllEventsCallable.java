/*
 * Runs the DAO's shared DELETE FROM events statement and returns the constant c0_2.a.
 */
package app.event;

import java.util.concurrent.Callable;

import wy.c0_2;

import y6.u_2;

public final class DeleteAllEventsCallable implements Callable
{
    public final EventDaoImpl dao;
    
    public DeleteAllEventsCallable(final EventDaoImpl dao) {
        this.dao = dao;
    }
    
    @Override
    public Object call() throws Exception {
        final u_2 sharedStatement = this.dao.deleteAllStatement;
        final y6.q_2 database = this.dao.database;
        final c7.f_2 statement = sharedStatement.a();
        try {
            // database.j() runs in a finally after c() whether or not the statement throws, and
            // n() is reached only on success. The outer finally passes the statement back to
            // sharedStatement.c().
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
