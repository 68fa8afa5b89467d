/*
 * Deletes each given event record by id, reusing one statement from the delete adapter, between
 * database.c() and database.j().
 */
package app.event;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import wy.c0_2;

public final class DeleteEntitiesCallable implements Callable
{
    public final EventDaoImpl dao;
    public final List entities;
    
    public DeleteEntitiesCallable(final EventDaoImpl dao, final List entities) {
        this.dao = dao;
        this.entities = entities;
    }
    
    @Override
    public Object call() throws Exception {
        this.dao.database.c();
        try {
            final EventDeleteAdapter deleteAdapter = this.dao.deleteAdapter;
            final Iterable entities = this.entities;
            final c7.f_2 statement = deleteAdapter.a();
            try {
                final Iterator iterator = entities.iterator();
                while (iterator.hasNext()) {
                    // For every element, the adapter's d() passes the record's eventId at index 1
                    // and the statement runs once. An element that is not an EventRecord fails the
                    // cast in d() and stops the loop.
                    deleteAdapter.d(statement, iterator.next());
                    statement.O();
                }
            }
            finally {
                // The statement is returned to the adapter even when a delete throws.
                deleteAdapter.c(statement);
            }
            this.dao.database.n();
            return c0_2.a;
        }
        finally {
            this.dao.database.j();
        }
    }
}
