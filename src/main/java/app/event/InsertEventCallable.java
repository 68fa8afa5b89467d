/*
 * Inserts one event through the DAO's insert adapter between database.c() and database.j(),
 * reaching n() only when e() returns without throwing, and returns c0_2.a.
 */
package app.event;

import java.util.concurrent.Callable;

import wy.c0_2;

public final class InsertEventCallable implements Callable
{
    public final EventDaoImpl dao;
    public final EventRecord event;
    
    public InsertEventCallable(final EventDaoImpl dao, final EventRecord event) {
        this.dao = dao;
        this.event = event;
    }
    
    @Override
    public Object call() throws Exception {
        this.dao.database.c();
        try {
            this.dao.insertAdapter.e(this.event);
            this.dao.database.n();
            return c0_2.a;
        }
        finally {
            this.dao.database.j();
        }
    }
}
