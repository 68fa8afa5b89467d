/*
 * Groups unrelated static helpers: reading event payloads, recursively emptying a directory, and
 * running database queries inline or on a query dispatcher. Others resolve theme colors, build
 * analytics maps, test color lightness, convert org.json trees to Java collections, show the soft
 * keyboard, write GraphQL variables and escape byte strings. Methods that call APIs throwing
 * checked exceptions wrap their bodies and rethrow through sneakyThrow, so callers get the
 * original exception undeclared. toList and toMap recurse into each other, and the two escape
 * methods apply identical rules to two ByteString types.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.media.ImageReader;
import android.os.CancellationSignal;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.adapter.PaymentTokenAdapter;
import app.cart.mutation.UpdateCreditCardMutation;

import attrs.AttributeResolver;

import collections.IterableOps;
import collections.MapFactory;

import colors.ColorMath;

import com.adobe.marketing.mobile.internal.util.JsonArrayElementMapper;
import com.google.android.gms.internal.measurement.ByteString;

import containers.ArrayContainer;

import continuation.ContinuationImpl;

import coroutines.CancellableContinuation;
import coroutines.CoroutineDispatcher;
import coroutines.CoroutineLauncher;
import coroutines.GlobalScope;
import coroutines.Job;

import database.CallableCoroutine;
import database.CancellationHandler;
import database.Database;
import database.QueryCoroutine;
import database.TransactionElement;

import events.Event;

import executors.ExecutorDispatchers;

import functions.Function1;

import geometry.FloatPair;

import graphql.Adapters;
import graphql.CustomScalarAdapters;
import graphql.ObjectAdapter;
import graphql.ResponseAdapter;

import holder.ValueHolder;

import intrinsics.CoroutineSingletons;

import json.JsonWriter;

import jvminternal.Intrinsics;

import paths.Path;

import ranges.IntProgressionIterator;
import ranges.RangeOps;

import roomsupport.QueryDispatchers;

import sequences.Sequence;
import sequences.SequenceBuilders;
import sequences.SequenceOps;

import storage.FileSystemWrapper;

import task.runtime.CoroutineUtils;

import tuples.KeyValue;

import ui.ActivityContext;

import v4.ColorResources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DateParsing implements ResponseAdapter {

  public static boolean enabledFlag = true;
  public static boolean activeFlag;

  public DateParsing() {
    new ArrayContainer<>();
  }

  public static FloatPair unitPair() {
    return new FloatPair(1.0F, 1.0F);
  }

  /**
   * Returns the value under "eventdata" only when it is a Map; a null data map, a missing key or a
   * value of any other type all give null.
   */
  public static final Map getEventData(Event event) {
    Map<String, Object> data = event.data;
    Object eventData;
    if (data != null) {
      eventData = data.get("eventdata");
    } else {
      eventData = null;
    }
    return eventData instanceof Map ? (Map) eventData : null;
  }

  public static ImageReaderProxy createImageReaderProxy(int width, int height, int format, int maxImages) {
    ImageReader reader = ImageReader.newInstance(width, height, format, maxImages);
    return new ImageReaderProxy(reader);
  }

  /**
   * Deletes everything under the directory depth-first, emptying each subdirectory before its own
   * delete, but leaves the directory itself in place. A missing directory is not an error: the
   * listing's FileNotFoundException makes the call return, and recursive calls do the same for
   * vanished subdirectories.
   */
  public static final void clearTempFiles(FileSystemWrapper fileSystem, Path directory) {
    try {
      List<Path> children;
      try {
        children = fileSystem.list(directory);
      } catch (FileNotFoundException e) {
        return;
      }
      // Keeps only the first IOException and goes on deleting the remaining children, so one
      // failure does not stop the sweep; that first error is thrown after the loop.
      IOException firstError = null;
      for (Path child : children) {
        try {
          if (fileSystem.metadata(child).isDirectory) {
            clearTempFiles(fileSystem, child);
          }
          fileSystem.delete(child);
        } catch (IOException e) {
          if (firstError == null) {
            firstError = e;
          }
        }
      }
      if (firstError != null) {
        throw firstError;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns the callable's result or a suspension marker for the continuation. When the database
   * is open and its writable connection is already in a transaction, the callable runs inline on
   * the calling thread. Otherwise it is launched on the query dispatcher, and a handler holding
   * cancellationSignal and the launched job is registered for the continuation's cancellation.
   */
  public static final Object executeCancellable(Database database, CancellationSignal cancellationSignal, Callable callable, ContinuationImpl continuation) {
    try {
      Object result;
      if (database.isOpen() && database.getOpenHelper().getWritableDatabase().inTransaction()) {
        result = callable.call();
      } else {
        TransactionElement transactionElement = continuation.getContext().get(TransactionElement.KEY);
        // The dispatcher is built from internalQueryExecutor once and cached in backingFieldMap
        // under "QueryDispatcher", so later calls reuse it; a null executor raises the
        // uninitialized-property exception instead.
        Map<String, Object> backingFieldMap = database.backingFieldMap;
        Object dispatcher = backingFieldMap.get("QueryDispatcher");
        if (dispatcher == null) {
          Executor executor = database.internalQueryExecutor;
          if (executor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor");
            throw null;
          }
          dispatcher = ExecutorDispatchers.from(executor);
          backingFieldMap.put("QueryDispatcher", dispatcher);
        }
        CoroutineDispatcher queryDispatcher = (CoroutineDispatcher) dispatcher;
        CancellableContinuation<Object> cancellable = new CancellableContinuation<>(1, CoroutineUtils.intercept(continuation));
        cancellable.initCancellability();
        Job job = CoroutineLauncher.launch(GlobalScope.INSTANCE, queryDispatcher, null, new QueryCoroutine(callable, cancellable, null), 2);
        cancellable.invokeOnCancellation(new CancellationHandler(cancellationSignal, job));
        result = cancellable.getResult();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      }
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Uses the same inline-in-transaction shortcut as executeCancellable but has no cancellation
   * signal. Off a transaction, it switches to the database's query dispatcher through withContext
   * and returns that call's result or suspension marker.
   */
  public static final Object execute(Database database, Callable callable, ContinuationImpl continuation) {
    try {
      Object result;
      if (database.isOpen() && database.getOpenHelper().getWritableDatabase().inTransaction()) {
        result = callable.call();
      } else {
        TransactionElement transactionElement = continuation.getContext().get(TransactionElement.KEY);
        CoroutineDispatcher dispatcher = QueryDispatchers.queryDispatcher(database);
        result = CoroutineLauncher.withContext(new CallableCoroutine(callable, null), dispatcher, continuation);
      }
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * A resolved attribute with a non-zero resourceId refers to a color resource, loaded through the
   * compat lookup; otherwise its inline data is the color. Only an unresolved attribute falls back
   * to defaultColor.
   */
  public static int getColorOrDefault(Context context, int attribute, int defaultColor) {
    TypedValue value = AttributeResolver.resolve(context, attribute);
    Integer num;
    if (value != null) {
      int resourceId = value.resourceId;
      int color;
      if (resourceId != 0) {
        Object lock = ColorResources.LOCK;
        color = ColorResources.Compat.getColor(context, resourceId);
      } else {
        color = value.data;
      }
      num = color;
    } else {
      num = null;
    }
    return num != null ? num.intValue() : defaultColor;
  }

  /**
   * Same resource-or-inline rule as getColorOrDefault, but an unresolved attribute is left to
   * resolveOrThrow, which also receives the view's context and canonical class name.
   */
  public static int getColorOrThrow(View view, int attribute) {
    Context context = view.getContext();
    TypedValue value = AttributeResolver.resolveOrThrow(attribute, view.getContext(), view.getClass().getCanonicalName());
    int resourceId = value.resourceId;
    int color;
    if (resourceId != 0) {
      Object lock = ColorResources.LOCK;
      color = ColorResources.Compat.getColor(context, resourceId);
    } else {
      color = value.data;
    }
    return color;
  }

  /**
   * A null message is stored as an empty string under eVar44, so the map always holds both keys.
   */
  public static final HashMap signInErrorAnalytics(Throwable error) {
    KeyValue[] pairs = new KeyValue[2];
    pairs[0] = new KeyValue<>("eVar4", "app:form:sign-in");
    String message = error.getMessage();
    String text = message == null ? "" : message;
    pairs[1] = new KeyValue<>("eVar44", text);
    return MapFactory.hashMapOf(pairs);
  }

  public static final HashMap signUpValidatedEmailAnalytics() {
    return MapFactory.hashMapOf(new KeyValue<>("eVar4", "app:form:sign-in"), new KeyValue<>("eVar79", "login"),
        new KeyValue<>("eVar67", "step1: sign up validated email"), new KeyValue<>("eVar173", "unknown"));
  }

  // Converts the sRGB color to CIE XYZ and reports whether its relative luminance is above one half.
  public static boolean isLightColor(int color) {
    // Only the exact value 0 short-circuits to false; alpha is otherwise ignored, since only red,
    // green and blue are read. Example: white gives each linear channel 1.0 and Y = 100, so 1.0 >
    // 0.5 is true; grey 128 gives 128/255 ≈ 0.502, linear ≈ 0.216 and Y ≈ 21.6, so false.
    if (color != 0) {
      // The three-element buffer belongs to the current thread, is created on first use and is
      // reused between calls; it receives X, Y and Z as a side effect.
      ThreadLocal tempArray = ColorMath.TEMP_ARRAY;
      double[] xyz = (double[]) tempArray.get();
      if (xyz == null) {
        xyz = new double[3];
        tempArray.set(xyz);
      }
      int red = Color.red(color);
      int green = Color.green(color);
      int blue = Color.blue(color);
      if (xyz.length != 3) {
        throw new IllegalArgumentException("outXyz must have a length of 3.");
      }
      double redNorm = red / 255.0;
      double redLinear;
      // sRGB decoding: values below 0.04045 use the linear segment, the rest the 2.4-power curve;
      // green and blue below repeat the same rule.
      if (redNorm < 0.04045) {
        redLinear = redNorm / 12.92;
      } else {
        redLinear = Math.pow((redNorm + 0.055) / 1.055, 2.4);
      }
      double greenNorm = green / 255.0;
      double greenLinear;
      if (greenNorm < 0.04045) {
        greenLinear = greenNorm / 12.92;
      } else {
        greenLinear = Math.pow((greenNorm + 0.055) / 1.055, 2.4);
      }
      double blueNorm = blue / 255.0;
      double blueLinear;
      if (blueNorm < 0.04045) {
        blueLinear = blueNorm / 12.92;
      } else {
        blueLinear = Math.pow((blueNorm + 0.055) / 1.055, 2.4);
      }
      xyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0;
      double luminance = xyz[1] = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0;
      xyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0;
      // Only Y, the relative luminance scaled to 0–100, decides the result; X and Z are written to
      // the buffer but not read here.
      if (luminance / 100.0 > 0.5) {
        return true;
      }
    }
    return false;
  }

  /**
   * Scales the overlay's own alpha by alphaFraction before compositing over backgroundColor; for
   * example, overlay alpha 200 with fraction 0.5 rounds to 100.
   */
  public static int compositeWithAlpha(float alphaFraction, int backgroundColor, int overlayColor) {
    return ColorMath.composite(ColorMath.withAlpha(overlayColor, Math.round(Color.alpha(overlayColor) * alphaFraction)), backgroundColor);
  }

  /**
   * Maps each index from 0 up to length − 1, in order, through a mapper given the transform and
   * the array, and collects the results into a list; an empty array gives an empty list.
   */
  public static final List mapJsonArray(Function1 transform, JSONArray array) {
    return SequenceOps.toList(SequenceOps.map(IterableOps.asSequence(RangeOps.until(0, array.length())),
        new JsonArrayElementMapper(transform, array)));
  }

  /**
   * A ParseException yields Date(0), the epoch, instead of propagating; a null result from parse
   * would fail the null check.
   */
  public static final Date parseOrEpoch(SimpleDateFormat format, String text) {
    Date date;
    try {
      date = format.parse(text);
      Intrinsics.checkNotNull(date);
    } catch (ParseException e) {
      e.getMessage();
      date = new Date(0L);
    }
    return date;
  }

  public static final void showKeyboard(ActivityContext activity, EditText editText) {
    editText.requestFocus();
    Object systemService = activity.getSystemService(InputMethodManager.class);
    ((InputMethodManager) systemService).showSoftInput(editText, 0);
  }

  /**
   * Does nothing when editText refuses focus or no input method service is returned.
   */
  public static final void toggleKeyboard(EditText editText) {
    if (editText.requestFocus()) {
      InputMethodManager systemService = (InputMethodManager) editText.getContext().getSystemService("input_method");
      if (systemService != null) {
        systemService.toggleSoftInput(2, 0);
      }
    }
  }

  /**
   * Writes one field, tokenBaseCardUpdateInput, whose value is serialized as an object by
   * PaymentTokenAdapter with the given scalar adapters; writer errors are rethrown unchanged.
   */
  public static void writeUpdateCardVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateCreditCardMutation value) {
    try {
      writer.name("tokenBaseCardUpdateInput");
      PaymentTokenAdapter inputAdapter = PaymentTokenAdapter.INSTANCE;
      ResponseAdapter defaultAdapter = Adapters.DEFAULT;
      new ObjectAdapter<>(inputAdapter, false).toJson(writer, customScalarAdapters, value.tokenBaseCardUpdateInput);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Converts elements in index order: nested objects and arrays are converted recursively through
   * toMap and toList, JSONObject.NULL becomes a Java null and other values are kept as they are.
   * Example: [1, {"a": null}, [2]] becomes [1, {a=null}, [2]].
   */
  public static final ArrayList toList(JSONArray array) {
    try {
      ArrayList list = new ArrayList<>();
      IntProgressionIterator indices = RangeOps.until(0, array.length()).iterator();
      while (indices.hasNext) {
        Object element = array.get(indices.nextInt());
        if (element instanceof JSONObject) {
          list.add(toMap((JSONObject) element));
          continue;
        }
        if (element instanceof JSONArray) {
          list.add(toList((JSONArray) element));
          continue;
        }
        if (Intrinsics.areEqual(element, JSONObject.NULL)) {
          list.add(null);
          continue;
        }
        list.add(element);
      }
      return list;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Mirror of toList for objects; the LinkedHashMap keeps the keys in the order object.keys()
   * returned them.
   */
  public static final LinkedHashMap toMap(JSONObject object) {
    try {
      Iterator<String> keys = object.keys();
      Sequence keySequence = SequenceBuilders.asSequence(keys);
      LinkedHashMap map = new LinkedHashMap<>();
      for (Iterator iterator = keySequence.iterator(); iterator.hasNext();) {
        Object key = iterator.next();
        Object value = object.get((String) key);
        if (value instanceof JSONObject) {
          value = toMap((JSONObject) value);
        } else if (value instanceof JSONArray) {
          value = toList((JSONArray) value);
        } else if (Intrinsics.areEqual(value, JSONObject.NULL)) {
          value = null;
        }
        map.put(key, value);
      }
      return map;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Escapes the bytes like a C string literal; other non-printable bytes become octal escapes.
  public static String escapeMeasurementBytes(ByteString bytes) {
    ValueHolder holder = new ValueHolder(bytes);
    StringBuilder builder = new StringBuilder(bytes.size());
    for (int index = 0; index < ((ByteString) holder.value).size(); index++) {
      byte current = ((ByteString) holder.value).byteAt(index);
      // Byte values 34, 39 and 92 are the ASCII double quote, apostrophe and backslash, each
      // escaped with a backslash; 7 to 13 get their named C escapes below.
      if (current != 34) {
        if (current != 39) {
          if (current != 92) {
            switch (current) {
              case 7:
                {
                  builder.append("\\a");
                  break;
                }
              case 8:
                {
                  builder.append("\\b");
                  break;
                }
              case 9:
                {
                  builder.append("\\t");
                  break;
                }
              case 10:
                {
                  builder.append("\\n");
                  break;
                }
              case 11:
                {
                  builder.append("\\v");
                  break;
                }
              case 12:
                {
                  builder.append("\\f");
                  break;
                }
              case 13:
                {
                  builder.append("\\r");
                  break;
                }
              default:
                {
                  // Printable ASCII from 32 to 126 is copied as a single character.
                  if (current >= 32 && current <= 126) {
                    builder.append((char) current);
                    break;
                  }
                  // Any other byte becomes a backslash and three octal digits. The byte is
                  // sign-extended, but masking the top shift to two bits keeps the result in
                  // 000–377: 0x1B gives \033 and 0x80 (−128) gives \200.
                  builder.append('\\');
                  builder.append((char) ((current >>> 6 & 3) + 48));
                  builder.append((char) ((current >>> 3 & 7) + 48));
                  builder.append((char) ((current & 7) + 48));
                  break;
                }
            }
          } else {
            builder.append("\\\\");
          }
        } else {
          builder.append("\\'");
        }
      } else {
        builder.append("\\\"");
      }
    }
    return builder.toString();
  }

  // Escapes the bytes like a C string literal; other non-printable bytes become octal escapes.
  public static String escapeBarcodeBytes(com.google.android.gms.internal.mlkit_vision_barcode_bundled.ByteString bytes) {
    StringBuilder builder = new StringBuilder(bytes.size());
    for (int index = 0; index < bytes.size(); index++) {
      byte current = bytes.byteAt(index);
      if (current != 34) {
        if (current != 39) {
          if (current != 92) {
            switch (current) {
              case 7:
                {
                  builder.append("\\a");
                  break;
                }
              case 8:
                {
                  builder.append("\\b");
                  break;
                }
              case 9:
                {
                  builder.append("\\t");
                  break;
                }
              case 10:
                {
                  builder.append("\\n");
                  break;
                }
              case 11:
                {
                  builder.append("\\v");
                  break;
                }
              case 12:
                {
                  builder.append("\\f");
                  break;
                }
              case 13:
                {
                  builder.append("\\r");
                  break;
                }
              default:
                {
                  if (current >= 32 && current <= 126) {
                    builder.append((char) current);
                    break;
                  }
                  builder.append('\\');
                  builder.append((char) ((current >>> 6 & 3) + 48));
                  builder.append((char) ((current >>> 3 & 7) + 48));
                  builder.append((char) ((current & 7) + 48));
                  break;
                }
            }
          } else {
            builder.append("\\\\");
          }
        } else {
          builder.append("\\'");
        }
      } else {
        builder.append("\\\"");
      }
    }
    return builder.toString();
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown as it is. Callers
    // write throw sneakyThrow(...) so the compiler sees their path end.
    throw (T) thrown;
  }
}
