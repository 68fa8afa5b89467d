/*
 * Deletes every event whose id is in the given list, using one statement built for that number of
 * ids.
 */
package app.event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import wy.c0_2;

public final class DeleteEventsByIdsCallable implements Callable
{
    public final EventDaoImpl dao;
    public final List ids;
    
    public DeleteEventsByIdsCallable(EventDaoImpl dao, final ArrayList ids) {
        this.dao = dao;
        this.ids = ids;
    }
    
    @Override
    public Object call() throws Exception {
        // The SQL is rebuilt on each call because its length depends on the list size. a7.c_2.c
        // receives the builder and the count before the closing parenthesis is appended.
        final StringBuilder newStringBuilder = a1.p1_2.e("DELETE FROM events WHERE id IN (");
        final List<Long> ids = this.ids;
        a7.c_2.c(newStringBuilder, ids.size());
        final String sql = newStringBuilder.append(")").toString();
        final y6.q_2 database = this.dao.database;
        database.a();
        database.b();
        final c7.f_2 compileStatement = database.g().F0().Q(sql);
        // Ids go to indices 1 through n in list order, so three ids use indices 1, 2 and 3. A null
        // element throws NullPointerException when it is unboxed.
        int n = 1;
        final Iterator<Long> iterator = ids.iterator();
        while (iterator.hasNext()) {
            compileStatement.q0(n, (long)iterator.next());
            ++n;
        }
        // The statement is compiled and filled before database.c() is called.
        this.dao.database.c();
        try {
            compileStatement.O();
            this.dao.database.n();
            return c0_2.a;
        }
        finally {
            this.dao.database.j();
        }
    }
}
