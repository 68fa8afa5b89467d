/*
 * Routes several callback interfaces through one object, using an integer discriminator and two
 * untyped slots to decide what each callback does. Event delivery sends a payload to the two
 * listeners held in the slots. Completer attachment either schedules a screen-flash start task on
 * the main executor or stores the completer in an atomic reference. A network response is checked
 * and, on HTTP 200, its body and validator headers are written into an asset cache. Each method
 * casts the slots without checking, so their types must match the callback being used.
 */
package app.bridge;

import java.net.URLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import cache.CacheEntry;
import cache.CacheExpiry;
import common.TextSanitizer;
import completion.FutureAdapter;
import core.SurfaceRequest;
import dates.DateFormats;
import events.EventPayload;
import events.EventSource;
import services.Connection;
import services.Logger;
import services.NetworkCallback;

public final class CallbackAdapter implements FutureAdapter.Resolver, NetworkCallback, EventSource.Listener {
   /**
    * Selects the attachCompleter branch: 0 starts a screen-flash task, and any other value stores
    * the completer. The two-argument constructor always sets 1.
    */
   public final int disc;
   public final Object first;
   public final Object second;

   public CallbackAdapter(int n, Object obj1, Object obj2) {
      this.disc = n;
      this.first = obj1;
      this.second = obj2;
   }

   @Override
   public final void onEvent(EventPayload payload) {
      // Both slots must hold listeners here, whatever disc is. The first is notified before the
      // second, so an exception from the first means the second is never called.
      EventSource.Listener firstListener = (EventSource.Listener)this.first;
      EventSource.Listener secondListener = (EventSource.Listener)this.second;
      firstListener.onEvent(payload);
      secondListener.onEvent(payload);
   }

   @Override
   public final Object attachCompleter(FutureAdapter.Completer completer) {
      int n = this.disc;
      Object obj = this.first;
      Object obj2 = this.second;
      switch (n) {
         case 0: {
            CapturePipeline.ScreenFlashTask task = (CapturePipeline.ScreenFlashTask)obj;
            AtomicReference atomicReference = (AtomicReference)obj2;
            // The flash task, the atomic reference and the completer go together to the main
            // executor, and the returned string is only a label.
            TextSanitizer.mainExecutor().execute(new FlashStartTask(0, task, atomicReference, completer));
            return "OnScreenFlashStart";
         }
         default: {
            AtomicReference atomicReference = (AtomicReference)obj2;
            String name = (String)obj;
            int count = SurfaceRequest.instanceCount;
            // Storing the completer in the shared reference lets its holder complete the future
            // later. The label is the name with "-status" appended, so "upload" gives
            // "upload-status".
            atomicReference.set(completer);
            return name + "-status";
         }
      }
   }

   @Override
   public final void onResponse(Connection connection) {
      com.adobe.marketing.mobile.messaging.l_2 messaging = (com.adobe.marketing.mobile.messaging.l_2)this.first;
      String string = (String)this.second;
      // A null connection is only logged, since there is nothing to close.
      if (connection == null) {
         Logger.warn("downloadAssetCollection - connection returned from NetworkService was null. Aborting asset download for: %s", string);
      }
      else if (connection.responseCode() == 304) {
         Logger.debug("downloadAssetCollection - Asset was cached previously: %s", string);
         connection.close();
      }
      else if (connection.responseCode() != 200) {
         Logger.debug("downloadAssetCollection - Failed to download asset from URL: %s", string);
         connection.close();
      }
      else {
         // Caching needs a non-blank cache location and a successful directory check. If either
         // fails, the body is never read, but the connection is still closed below.
         String str = messaging.c;
         if (TextSanitizer.isBlank(str)) {
            Logger.debug("cacheAssetData - Failed to cache asset from %s, the asset cache location is not available.", string);
         }
         else if (!messaging.b()) {
            Logger.debug("cacheAssetData - Cannot cache asset, failed to create image cache directory.");
         }
         else {
            Logger.debug("cacheAssetData - Caching asset %s.", string);
            HashMap<String, String> map = new HashMap<>();
            URLConnection urlConnection = connection.urlConnection;
            Date date = DateFormats.parse(
               urlConnection.getHeaderField("Last-Modified"),
               TimeZone.getTimeZone("GMT"),
               Locale.US
            );
            // A missing or unparsable Last-Modified header is stored as epoch milliseconds 0, so
            // the map always holds a numeric string such as "0".
            map.put("Last-Modified", date == null ? String.valueOf(new Date(0L).getTime()) : String.valueOf(date.getTime()));
            String str3 = urlConnection.getHeaderField("Etag");
            // A missing ETag becomes an empty string, so the map never holds a null value.
            map.put("Etag", str3 == null ? "" : str3);
            // The entry wraps the live response stream, and the cache write on the next line runs
            // before the connection is closed after it.
            CacheEntry entry = new CacheEntry(connection.inputStream(), new CacheExpiry(null), map);
            messaging.b.d(entry, str, string);
         }
         connection.close();
      }
   }

   /**
    * Shortcut for the completer-storing branch: disc is fixed at 1, the name goes in first and the
    * reference goes in second.
    */
   public CallbackAdapter(AtomicReference reference, String name) {
      this.disc = 1;
      this.second = reference;
      this.first = name;
   }
}
