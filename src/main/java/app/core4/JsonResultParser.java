/*
 * Bundles separate callbacks into one stateless class. The JSON reader builds a file entry from an
 * object holding a filename string and Base64 contents, skipping any other keys. The opt-out
 * handler logs whether a network hit succeeded and closes its connection. The remaining methods
 * hand result creation to a shared factory with an empty default, pass dispatch straight to the
 * listener, or return null.
 */
package app.core4;

import android.util.Base64;
import android.util.JsonReader;

import app.crash.FileEntry;
import app.encoding.DataEncoder;
import app.functional.ObjectFunction;
import app.media.EventDispatcher;
import app.report.ReportJsonTransform;
import app.services.HttpConnection;
import app.services.Logger;
import app.services.NetworkCallback;

import java.io.IOException;

public final class JsonResultParser implements ResultFactory, ObjectFunction, EventDispatcher.Callback,
        NetworkCallback, ReportJsonTransform.ObjectParser {
    @Override // ResultFactory
    public CaptureResultAdapter createResult(RxActionsBinding RxActionsBinding) {

        // The binding is passed to the shared factory together with the empty default instance.
        return ResultFactories.create(RxActionsBinding, ResultFactory.Defaults.Empty.INSTANCE);
    }

    @Override
    public Object apply(Object o) {
        return null;
    }

    @Override
    public Object readJson(JsonReader jsonReader) throws IOException {
                DataEncoder encoder = ReportJsonTransform.ENCODER;
                FileEntry.Builder builder = new FileEntry.Builder();
                // Reads exactly one JSON object, so the reader must be positioned at its start or
                // beginObject throws.
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String str = (String) jsonReader.nextName();
                    str.getClass();
                    // A repeated key overwrites the earlier value in the builder. Keys other than
                    // filename and contents are skipped, so extra fields do not stop parsing.
                    if (!str.equals("filename")) {
                        if (!str.equals("contents")) {
                            jsonReader.skipValue();
                        } else {
                            // Contents arrive as Base64 text and are stored as the decoded bytes;
                            // malformed Base64 makes decode throw IllegalArgumentException.
                            byte[] b = Base64.decode(jsonReader.nextString(), 2);
                            if (b == null) {
                                throw new NullPointerException("Null contents");
                            }
                            builder.contents = b;
                        }
                    } else {
                        String str2 = (String) jsonReader.nextString();
                        if (str2 == null) {
                            throw new NullPointerException("Null filename");
                        } else {
                            builder.filename = str2;
                        }
                    }
                }
                // endObject consumes the closing brace, leaving the reader just past this object
                // for the caller.
                jsonReader.endObject();
                return builder.build();

    }

    @Override
    public void sendOptOutHit(HttpConnection connection) {
        // A null connection means no request went out. Any status other than 200 is logged
        // together with its code.
        if (connection == null) {
            Logger.debug("sendOptOutHit - Failed to send the opt-out hit because the connection is null (network is offline).");
        } else if (connection.getResponseCode() == 200) {
            Logger.debug("Successfully sent the optOut hit.");
        } else {
            Logger.debug("Failed to send the optOut hit with connection status (%s).", connection.getResponseCode());
        }
        // The connection is closed after logging whatever the status, so the response code has to
        // be read before this point.
        if (connection != null) {
            connection.close();
        }
    }

    @Override
    public void dispatchEvent(EventDispatcher.Listener listener, EventDispatcher dispatcher, boolean z) {
        // The dispatcher and the flag are not inspected; the listener handles the dispatcher
        // directly.
        listener.handle(dispatcher);
    }

}
