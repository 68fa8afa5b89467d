/*
 * Holds one target object and casts it to whatever type each interface method needs. The caller
 * must therefore pass a data entity, camera session, RGB color space or extension to match the
 * method it will call; any other type fails with ClassCastException. The database method inserts
 * one row for the entity, and the completer method schedules work on the camera executor. The
 * transform applies the color space's OETF, and the event method forwards to the extension.
 */
package app.graphics;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.ColorSpace;

import com.adobe.marketing.mobile.audience.AudienceExtension;

import java.util.concurrent.RejectedExecutionException;

import app.camera2.CameraRunnable;
import app.camera2.CameraSession;
import app.color.TransferFunction;
import app.futures.CallbackFuture;
import app.services.DataEntity;
import app.services.Logger;

public final class DatabaseInsertTask implements TransferFunction, com.adobe.marketing.mobile.j0_2,
        CallbackFuture.Resolver, com.adobe.marketing.mobile.internal.util.b_2 {

    public final Object target;

    public DatabaseInsertTask(Object target) {
        this.target = target;
    }

    @Override
    public boolean a(SQLiteDatabase database) {

        // The cast runs before the null check, so a wrong target type throws even when the
        // database is null.
        DataEntity entity = (DataEntity) target;

        if (database == null) {
            return false;
        }

        try (final SQLiteStatement statement = database.compileStatement(
                "INSERT INTO TB_AEP_DATA_ENTITY (uniqueIdentifier, timestamp, data) VALUES (?, ?, ?)")) {
            statement.bindString(1, entity.uniqueIdentifier);
            statement.bindLong(2, entity.timestamp.getTime());

            String data = entity.data;
            // A null data string is stored as an empty string because bindString rejects null.
            statement.bindString(3, data != null ? data : "");
            // executeInsert returns the new row id or -1, so any non-negative id counts as
            // success. Exceptions, such as from a null identifier or timestamp, are logged and
            // turned into false.
            return statement.executeInsert() >= 0;
        } catch (Exception e) {
            Logger.warning("add - Returning false: " + e.getLocalizedMessage());
            return false;
        }
    }

        @Override
        public Object attachCompleter(CallbackFuture.Completer completer) {
                CameraSession session = (CameraSession) target;
                session.getClass();
                try {
                    session.executor.execute(new CameraRunnable(0, session, completer));
                } catch (RejectedExecutionException e) {
                    completer.setException(new RuntimeException("Unable to check if MeteringRepeating is attached. Camera executor shut down."));
                }
                return "isMeteringRepeatingAttached";
            }

     @Override
    public double transform(double d) {
        // The target must be a ColorSpace.Rgb; its OETF converts a linear value to the encoded
        // one.
        return ((ColorSpace.Rgb) ((ColorSpace) target)).getOetf().applyAsDouble(d);
    }

     @Override
        public void g(com.adobe.marketing.mobile.c0_2 event) {
            ((AudienceExtension) target).k(event);
        }
}
