/*
 * Records an event in the event history database as a row holding its hash and timestamp, then
 * tells a result handler whether the row was written. Everything runs in run(): it computes a hash
 * from the event, skips storage when the hash is zero, and otherwise opens the store's database
 * read-write under the store's lock, inserts one row into the Events table and releases the store.
 * Insert failures are logged as warnings rather than thrown, and the handler is notified in every
 * case.
 */
package app.core2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import bridge.RxActionsBinding;
import com.adobe.marketing.mobile.c0_2;
import com.adobe.marketing.mobile.f0_2;
import com.google.android.gms.internal.measurement.k6_2;
import eventhistory.EventHistory;
import eventhistory.EventHistoryStore;
import format.FormatHelper;
import logging.Logger;

public final class EventInsertTask implements Runnable {
    public final Object event;
    public final Object host;
    public final Object callback;

    public EventInsertTask(c0_2 event, EventHistory eventHistory, RxActionsBinding binding) {
        this.event = event;
        this.host = eventHistory;
        this.callback = binding;
    }

    @Override
    public final void run() {
        boolean recorded = false;
        final c0_2 event = (c0_2) this.event;
        final EventHistory eventHistory = (EventHistory) host;
        final f0_2 resultHandler = (f0_2) callback;
        // A hash of zero means the event is not recorded: the insert is skipped and the handler
        // receives false.
        final long hash = k6_2.h(event.e, event.i);
        String message = FormatHelper.appendAndBuild(new StringBuilder("%s hash(").append(hash).append(") for Event("), event.b, ')');
        // With a hash of 42 the template becomes "%s hash(42) for Event(...)", and the %s is
        // filled with "Recording"; a hash of zero fills it with "Not Recording".
        Logger.debug(message, new Object[]{hash == 0 ? "Not Recording" : "Recording"});
        if (hash != 0) {
            final EventHistoryStore historyStore = eventHistory.historyStore;
            final long timestamp = event.f;
            // Holding the store's lock keeps the open, insert and release steps from interleaving
            // with other code synchronized on the same lock.
            synchronized (historyStore.lock) {
                try {
                    try {
                        historyStore.database = com.adobe.marketing.mobile.internal.util.i.e(historyStore.file.getPath(), com.adobe.marketing.mobile.internal.util.i.a_2.READ_WRITE);
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("eventHash", Long.valueOf(hash));
                        contentValues.put("timestamp", Long.valueOf(timestamp));
                        SQLiteDatabase sQLiteDatabase = historyStore.database;
                        // insert returns the new row id or -1 on failure, and a null database is
                        // treated as -1, so recorded becomes true only for a positive row id.
                        recorded = (sQLiteDatabase != null ? sQLiteDatabase.insert("Events", null, contentValues) : -1L) > 0;
                    } catch (Exception e) {
                        // Any exception, including one from opening the database, is logged and
                        // leaves recorded false; the message falls back from the localized text to
                        // the plain one.
                        Logger.warn("Failed to insert rows into the table (%s)", e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.getMessage());
                    }
                } finally {
                    // Runs on success and failure alike, so each open above is paired with a
                    // release.
                    historyStore.release();
                }
            }
        }
        // Reached for every hash, so the handler hears back even when nothing was written.
        EventHistory.notifyResultHandler(resultHandler, recorded);
    }
}
