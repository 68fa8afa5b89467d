/*
 * Groups unrelated callbacks and helpers: a completion listener that ignores its event, a
 * RangeAdjuster that re-snaps the moving end of a previous selection, and static helpers for
 * strings, lists, entry builders and composer-bracketed string lookups. Only adjust carries real
 * logic; it uses the Fallback preset when there is no previous range, and otherwise returns the
 * cached range unless snapping moved an anchor.
 */
package app.ui3;

import androidx.fragment.app.Fragment;

import checkout.CheckoutActions;

import com.eldenex.android.MainActivity;

import entries.EntryList;

import app.interop.InteropUtils;

import java.util.ArrayList;
import java.util.Locale;

import lz.l_2;

import result.Completion;

import selection.CrossStatus;
import selection.ItemAdapter;
import selection.LayoutInfo;
import selection.RangeAdjuster;
import selection.RangeUtils;
import selection.RxActionsBinding;

import tasks.CompletionListener;
import tasks.TaskContinuation;
import tasks.TaskHandle;

import y1.k_2;

public final class RangeMapper implements CompletionListener, RangeAdjuster, TaskContinuation {
    @Override
    public final void onComplete(TaskHandle event) {
        Fragment fragment = MainActivity.currentFragment;
        l_2.f(event, "<anonymous parameter 0>");
    }

    @Override
    public ItemAdapter adjust(RxActionsBinding layout) {
        // A null previous range means none exists yet, so the Fallback preset computes one from
        // scratch.
        ItemAdapter cached = layout.previous;
        ItemAdapter computed;
        if (cached == null) {
            computed = RangeUtils.adjustWith(layout, RangeAdjuster.Presets.Fallback.INSTANCE);
            return computed;
        }
        LayoutInfo e = layout.info;
        boolean reversed = layout.reversed;
        ItemAdapter.ItemAdapterHolder end = cached.end;
        ItemAdapter.ItemAdapterHolder start = cached.start;
        ItemAdapter.ItemAdapterHolder adjustedHolder;
        ItemAdapter.ItemAdapterHolder endAdapter;
        // Only the moving anchor is re-snapped; the other one is kept as it was.
        if (reversed) {
            adjustedHolder = RangeUtils.snapAnchor(layout, e, start);
            endAdapter = end;
            // In reversed mode the start is the moving anchor, so end is reassigned to the old
            // start and the equality check below compares the snapped anchor with its own earlier
            // value.
            end = start;
            start = adjustedHolder;
        } else {
            adjustedHolder = RangeUtils.snapAnchor(layout, e, end);
            endAdapter = adjustedHolder;
        }
        // An unchanged anchor returns the cached range; otherwise the new range is marked crossed
        // when the layout reports CROSSED, or COLLAPSED with start past end, e.g. start offset 12
        // and end offset 5, and then passes through ensureValid.
        if (!l_2.a(adjustedHolder, end)) {
            ItemAdapter itemAdapter = new ItemAdapter(start, endAdapter, layout.crossStatus() == CrossStatus.CROSSED || (layout.crossStatus() == CrossStatus.COLLAPSED && start.offset > endAdapter.offset));
            return RangeUtils.ensureValid(itemAdapter, layout);
        } else {
            computed = cached;
        }
        return computed;
    }

    @Override
    public Object invoke(TaskHandle task) {
        Object completion = Completion.INSTANCE;
        return -1;
    }

    public static String concat3(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * Appends actions.current() to the given builder and finishes it before returning a fresh
     * builder started with str, so the next entry goes to a new builder.
     */
    public static EntryList.Builder prepareEntry(CheckoutActions actions, EntryList.Builder builder, String str) {
        builder.append(actions.current());
        builder.finish();
        return new EntryList.Builder(str);
    }

    /**
     * Lowercases with targetLocale; locale and the result are each passed to l_2.e with their
     * message, and locale is not used for the conversion.
     */
    public static String toLowerLocale(Locale locale, String localeMessage, String text, Locale targetLocale, String resultMessage) {
        l_2.e(locale, localeMessage);
        String lower = text.toLowerCase(targetLocale);
        l_2.e(lower, resultMessage);
        return lower;
    }

    public static Object fromEnd(ArrayList list, int i) {
        // Counts from the end: i = 1 gives the last element, while i = 0 asks for index size and
        // throws IndexOutOfBoundsException.
        return list.get(list.size() - i);
    }

    public static String readTextAt(k_2 composer, int key, int resId, k_2 innerComposer) {
        // The lookup through innerComposer is bracketed by composer.M(key) before and composer.D()
        // after, in that order.
        composer.M(key);
        String stringResource = InteropUtils.getStringResource(resId, innerComposer);
        composer.D();
        return stringResource;
    }

}
