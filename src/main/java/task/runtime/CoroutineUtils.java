/*
 * Groups unrelated helpers: a Compose helper that remembers three colors, helpers that start and
 * intercept coroutines, and a formatter for a dotted three-part string. rememberColors recomputes
 * only when a color changed or nothing is remembered yet. createCoroutine and invokeUndispatched
 * pick a restricted wrapper when the completion's context is EmptyCoroutineContext and a
 * context-carrying one otherwise.
 */
package task.runtime;

import com.google.android.gms.internal.vision.c4_2;

import app.localstore2.FocusRequester;

import compose.Composer;

import continuations.BaseContinuationImpl;
import continuations.ContinuationImpl;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

import formatting.StringFormatter;

import functions.Function2;

import graphics.Color;

import intrinsics.RestrictedStartContinuation;
import intrinsics.RestrictedWrapperContinuation;
import intrinsics.StartContinuation;
import intrinsics.WrapperContinuation;

import jvm.ArityCheck;
import jvm.Intrinsics;

import material.ColorTriple;

import text.StringExtensions;

public class CoroutineUtils {

    public static ColorTriple rememberColors(long j, long j2, Composer composer, int i, int i2) {
        // Bit 1 of i2 marks the first color as defaulted, so primaryColor() from
        // FocusRequester.colors(composer) replaces j.
        long j3 = (i2 & 1) != 0 ? FocusRequester.colors(composer).primaryColor() : j;
        // Bit 2 defaults the second color to onSurfaceColor at 60 percent alpha.
        long j4 = (i2 & 2) != 0 ? Color.withAlpha(FocusRequester.colors(composer).onSurfaceColor(), 0.6f) : j2;
        // Bit 4 of i2 selects onSurfaceColor with its alpha taken from c4_2.c.
        long j5 = (i2 & 4) != 0
                ? Color.withAlpha(FocusRequester.colors(composer).onSurfaceColor(), c4_2.c(0.38f, 0.38f, composer))
                : 0L;

        // every color is checked, so each changed() call always runs
        boolean changed = (((i & 14) ^ 6) > 4 && composer.changed(j3)) || (i & 6) == 4;
        // Each three-bit group of i describes one color. For the first color, group 0 gives 0 ^ 6
        // = 6 > 4, so changed(j3) is asked. Group 2 gives 4, which is not above 4, and (i & 6) is
        // 2, so that color counts as unchanged. Group 4 makes (i & 6) == 4 true without calling
        // changed().
        changed |= (((i & 112) ^ 48) > 32 && composer.changed(j4)) || (i & 48) == 32;
        changed |= (((i & 896) ^ 384) > 256 && composer.changed(j5)) || (i & 384) == 256;

        Object remembered = composer.rememberedValue();
        // A new ColorTriple is built on any change, or when the slot still holds
        // Composer.Companion.EMPTY because nothing is stored there yet; otherwise the stored
        // triple is returned.
        if (changed || remembered == Composer.Companion.EMPTY) {
            remembered = new ColorTriple(j3, j4, j5);
            composer.updateRememberedValue(remembered);
        }
        return (ColorTriple) remembered;
    }

    public static Continuation createCoroutine(Function2 function2, Object obj, Continuation continuation) {
        Continuation result;
        Intrinsics.checkParameterNotNull(function2, "<this>");
        Intrinsics.checkParameterNotNull(continuation, "completion");
        // A lambda that is a BaseContinuationImpl builds its own continuation through create(obj,
        // continuation).
        if (function2 instanceof BaseContinuationImpl) {
            result = ((BaseContinuationImpl) function2).create(obj, continuation);
        } else {
            CoroutineContext context = continuation.getContext();
            // Other functions are wrapped: EmptyCoroutineContext selects the restricted variant,
            // and any other context selects the variant that is also given that context.
            result = context == EmptyCoroutineContext.INSTANCE
                    ? new RestrictedStartContinuation(function2, obj, continuation)
                    : new StartContinuation(continuation, context, function2, obj);
        }
        return result;
    }

    public static String parseColorHex(String hex) {
        String result;
        String[] parts = (String[]) StringExtensions.split(hex, new String[]{"."}).toArray(new String[0]);
        // Anything other than exactly three parts returns the fixed "000000".
        if (parts.length != 3) {
            result = "000000";
        } else {
            String str = parts[0];
            // A single-character part gets a leading zero, so "1", "22" and "3" become "01", "22"
            // and "03" before they are passed to StringFormatter.concat; longer parts are kept as
            // they are.
            if (parts[0].length() == 1) {
                str = "0" + parts[0];
            }
            String str2 = parts[1];
            if (parts[1].length() == 1) {
                str2 = "0" + parts[1];
            }
            String str3 = parts[2];
            if (parts[2].length() == 1) {
                str3 = "0" + parts[2];
            }
            result = StringFormatter.concat(str, str2, str3);
        }
        return result;
    }

    public static Continuation intercept(Continuation continuation) {
        Continuation intercepted;
        Intrinsics.checkParameterNotNull(continuation, "<this>");
        ContinuationImpl continuationImpl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        // Only a ContinuationImpl can supply an intercepted continuation; any other continuation,
        // or a null from intercepted(), falls back to the continuation itself.
        return (continuationImpl == null || (intercepted = continuationImpl.intercepted()) == null) ? continuation : intercepted;
    }

    public static Object invokeUndispatched(Function2 function2, Object obj, Continuation continuation) {
        BaseContinuationImpl wrapper;
        Intrinsics.checkParameterNotNull(function2, "<this>");
        Intrinsics.checkParameterNotNull(continuation, "completion");
        CoroutineContext context = continuation.getContext();
        // The function is invoked at once on the calling thread, with the completion wrapped
        // according to its context.
        if (context == EmptyCoroutineContext.INSTANCE) {
            wrapper = new RestrictedWrapperContinuation(continuation);
        } else {
            wrapper = new WrapperContinuation(continuation, context);
        }
        // The arity check runs before the call, which passes exactly two arguments: obj and the
        // wrapper.
        ArityCheck.ensureArity(2, function2);
        return function2.invoke(obj, wrapper);
    }
}
