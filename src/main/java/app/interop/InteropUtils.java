/*
 * Collects static helpers for unrelated parts of the app: clamps and comparisons, text encoding,
 * Compose resource lookups and remembered state, writing the variables of a
 * SetCheckoutDetailsMutation, and Android helpers for notification permission, map bitmap
 * descriptors and card padding. Three searches walk modifier nodes outward, along each layout
 * node's chain and then through the layout nodes returned by A(), and one walks downward using a
 * stack of branches. All four consider only nodes with the 262144 bit and expand delegating nodes
 * into their delegates. The format method wraps event payloads in a JSON envelope, and three
 * emission helpers coordinate through a shared AtomicInteger and an error holder.
 */
package app.interop;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.view.inputmethod.ExtractedText;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardView$a;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.adapter.AddressInputAdapter;
import app.adapter.SetPaymentMethodInputAdapter;
import app.adapter.ShippingMethodInputAdapter;
import app.cart.mutation.SetCheckoutDetailsMutation;
import app.event.EventRecord;
import app.format.ListFormatter;
import permissions.PermissionStatus;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import vf.t9_2;

public class InteropUtils implements ListFormatter, ja.b_2 {

    public static t9_2 sharedService;
    /**
     * Must be assigned before fromBitmap is called, because fromBitmap null-checks it on every
     * call.
     */
    public static tf.i bitmapDescriptorFactory;

    /**
     * Checks min before max, so when min exceeds max the result is min for values below min and
     * max for the rest; clampInt(4, 5, 3) returns 5 and clampInt(6, 5, 3) returns 3.
     */
    public static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        return value > max ? max : value;
    }

    /**
     * The pattern always prints exactly two fraction digits, so 0.5f gives 0.50 and 3.14159f gives
     * 3.14. A pattern-built DecimalFormat uses the default locale's symbols, so the separator can
     * be a comma, and it rounds half-even.
     */
    public static final String formatFloatTwoDecimals(float value) {
        return new DecimalFormat("0.00").format(Float.valueOf(value));
    }

    /**
     * Reads two composition locals from the composer, discards the first result and casts the
     * second to Context to resolve the string. A copy of the argument array is passed as the
     * format arguments.
     */
    public static final String getFormattedStringResource(int id, Object[] objects, Composer composer) {
        composer.consume(AndroidCompositionLocals_androidKt.a_5);
        return ((Context) composer.consume(AndroidCompositionLocals_androidKt.b_4)).getResources().getString(id, Arrays.copyOf(objects, objects.length));
    }

    /**
     * Returns -1 for null or whitespace-only input and -2 if the loop throws. Otherwise it sums
     * the codes of characters below 128 and skips the rest, so "Ab é" gives 65 + 98 + 32 = 195,
     * and text made only of non-ASCII characters gives 0.
     */
    public static int sumCharCodes(String str) {
        if (str == null || str.trim().equalsIgnoreCase("")) {
            return -1;
        }
        int value = 0;
        try {
            for (int index = 0; index < str.length(); index++) {
                char charAt = str.charAt(index);
                if (charAt < 128) {
                    value += charAt;
                }
            }
        } catch (Exception e) {
            return -2;
        }
        return value;
    }

    /**
     * Casts the delegate to CardView$a and returns its field a as x0.b_2, so any other delegate
     * type raises ClassCastException.
     */
    public static x0.b_2 getRoundRectDrawable(x0.a_2 delegate) {
        CardView$a cardDelegate = (CardView$a) delegate;
        return (x0.b_2) cardDelegate.a;
    }

    /**
     * Uses the same order as clampInt: min is tested first, and NaN fails both comparisons, so it
     * is returned unchanged.
     */
    public static float clampFloat(float value, float min, float max) {
        if (value < min) return min;
        return value > max ? max : value;
    }

    /**
     * Orders null before any non-null value and treats the same reference as equal, including two
     * nulls. Otherwise it returns first.compareTo(second).
     */
    public static int nullSafeCompare(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /**
     * Wraps function0 in a new y1.j0_2 whose first argument is null.
     */
    public static final y1.j0_2 createCompositionScope(Function0 function0) {
        y1.m3_2<g2.c_2> stateHolder = y1.h3_2.a;
        return new y1.j0_2<>(null, function0);
    }

    /**
     * Lazily creates an empty a2.b_2 and stores it through holder.b the first time holder.a()
     * yields null, so later calls get the stored vector back.
     */
    public static final a2.b_2 getThreadLocalVector() {
        y1.m3_2<a2.b_2<y1.l0_2>> holder = y1.h3_2.b;
        a2.b_2<y1.l0_2> vector = holder.a();
        if (vector == null) {
            vector = new a2.b_2<>(new y1.l0_2[0]);
            holder.b(vector);
        }
        return vector;
    }

    /**
     * Rethrows only VirtualMachineError, ThreadDeath and LinkageError. For any other throwable the
     * method returns normally, and the caller decides how to handle it.
     */
    public static void rethrowFatal(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw (VirtualMachineError) th;
        }
        if (th instanceof ThreadDeath) {
            throw (ThreadDeath) th;
        }
        if (th instanceof LinkageError) {
            throw (LinkageError) th;
        }
    }

    /**
     * Reports the whole text: startOffset is 0, partialStartOffset is -1 and partialEndOffset is
     * the text length. ExtractedText reads a partialStartOffset of -1 as a report of the entire
     * text rather than a partial change.
     */
    public static final ExtractedText toExtractedText(y3.k0_2 textFieldValue) {
        ExtractedText extractedText = new ExtractedText();
        String text = textFieldValue.a.s;
        extractedText.text = text;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = text.length();
        extractedText.partialStartOffset = -1;
        long selection = textFieldValue.b;
        // Both selection bounds are unpacked from the single long in field b, by s3.h0_2.e and
        // s3.h0_2.d.
        extractedText.selectionStart = s3.h0_2.e(selection);
        extractedText.selectionEnd = s3.h0_2.d(selection);
        // Sets flag 1, the value of ExtractedText.FLAG_SINGLE_LINE, only when uz.p_2.k0 returns
        // false for the text and a newline character.
        extractedText.flags = !uz.p_2.k0(textFieldValue.a.s, '\n') ? 1 : 0;
        return extractedText;
    }

    /**
     * Writes the variables as name/value pairs in a fixed order: cartId, shippingAddress,
     * billingAddress, shippingMethod, paymentMethod. Each R1 call writes a name that the next
     * adapter call must follow with its value, so the two calls must stay paired. Both addresses
     * use AddressInputAdapter, and each object-valued field goes through a fresh ja.e0_2 wrapper
     * built with false.
     */
    public static void serializeVariables(na.g_2 writer, ja.r_2 customScalarAdapters, SetCheckoutDetailsMutation value) throws IOException {
        writer.R1("cartId");
        ja.d_2.a.k(writer, customScalarAdapters, value.cartId);
        writer.R1("shippingAddress");
        AddressInputAdapter addressAdapter = AddressInputAdapter.INSTANCE;
        new ja.e0_2<>(addressAdapter, false).k(writer, customScalarAdapters, value.shippingAddress);
        writer.R1("billingAddress");
        new ja.e0_2<>(addressAdapter, false).k(writer, customScalarAdapters, value.billingAddress);
        writer.R1("shippingMethod");
        ShippingMethodInputAdapter shippingMethodAdapter = ShippingMethodInputAdapter.INSTANCE;
        new ja.e0_2<>(shippingMethodAdapter, false).k(writer, customScalarAdapters, value.shippingMethod);
        writer.R1("paymentMethod");
        SetPaymentMethodInputAdapter paymentMethodAdapter = SetPaymentMethodInputAdapter.INSTANCE;
        new ja.e0_2<>(paymentMethodAdapter, false).k(writer, customScalarAdapters, value.paymentMethod);
    }

    /**
     * Wraps function0 in a y1.l3_2 block with a null second argument and hands that block to a new
     * zz.h1_2.
     */
    public static final zz.h1_2 produceState(Function0 function0) {
        y1.l3_2 flowBlock = new y1.l3_2(function0, null);
        return new zz.h1_2<>(flowBlock);
    }

    /**
     * Walks outward from the node. It first follows the C links of the node's own chain, then
     * moves through each layout node returned by A(), starting that layout's walk at its chain's d
     * node. Layout nodes whose B field lacks the 262144 bit are skipped whole. Each
     * TraversableNode with an equal traverse key that also passes b00.t_2.b goes to the visitor,
     * and the walk stops when the visitor returns false or the layouts run out.
     */
    public static final void visitAncestorsUntil(TraversableNode node, Function1 visitor) {
        Modifier.Node self = node.getNode();
        // Throws IllegalStateException when the node's K flag is clear, before any link is
        // followed.
        if (!self.K) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        Modifier.Node current = self.C;
        j3.e0_2 layoutNode = j3.k_2.f(node);
        while (layoutNode != null) {
            if ((layoutNode.W.e.B & 262144) != 0) {
                while (current != null) {
                    if ((current.A & 262144) != 0) {
                        Modifier.Node candidate = current;
                        a2.b_2 stack = null;
                        while (candidate != null) {
                            if (candidate instanceof TraversableNode) {
                                TraversableNode ancestor = (TraversableNode) candidate;
                                // A TraversableNode with a different key, or one that fails
                                // b00.t_2.b, is passed over without calling the visitor.
                                if (Intrinsics.areEqual(node.getTraverseKey(), ancestor.getTraverseKey()) && b00.t_2.b(node, ancestor) && !((Boolean) visitor.invoke(ancestor)).booleanValue()) {
                                    return;
                                }
                            } else if ((candidate.A & 262144) != 0 && (candidate instanceof DelegatingNode)) {
                                // Expands a delegating node. The first delegate with the 262144
                                // bit replaces candidate directly. When a second one appears, the
                                // pending candidate and every further match are pushed, so matches
                                // d1, d2 and d3 leave the stack holding d1, d2, d3 and candidate
                                // null.
                                int count = 0;
                                for (Modifier.Node delegate = ((DelegatingNode) candidate).M; delegate != null; delegate = delegate.D) {
                                    if ((delegate.A & 262144) != 0) {
                                        count++;
                                        if (count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new a2.b_2<>(new Modifier.Node[16]);
                                            }
                                            if (candidate != null) {
                                                stack.c(candidate);
                                                candidate = null;
                                            }
                                            stack.c(delegate);
                                        }
                                    }
                                }
                                // With exactly one match the loop goes on with that delegate and
                                // the stack is untouched. With none or several, the next candidate
                                // comes from j3.k_2.b on the stack, which is still null if nothing
                                // was pushed.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = j3.k_2.b(stack);
                        }
                    }
                    current = current.C;
                }
            }
            // Moving to the next layout node restarts current at the d node of its chain, and a
            // null from A() ends the loop.
            layoutNode = layoutNode.A();
            j3.z0_2 nodeChain = layoutNode != null ? layoutNode.W : null;
            current = nodeChain != null ? nodeChain.d : null;
        }
    }

    /**
     * Searches downward using branches as a work list. It seeds the list with the node's D link,
     * or through j3.k_2.a on the node itself when that link is null. It then takes the entry at
     * the last index, scans its D chain for TraversableNode matches with the same key that pass
     * b00.t_2.b, and passes the branch to j3.k_2.a afterwards. CancelTraversal from the visitor
     * returns at once, and SkipSubtreeAndContinueTraversal moves on to the next entry.
     */
    public static final void visitSubtreeIf(TraversableNode node, Function1 visitor) {
        Modifier.Node self = node.getNode();
        // Unlike the ancestor walks, this one reports an unattached node through c1.h0_2.s with
        // its message.
        if (!self.K) {
            c1.h0_2.s("visitSubtreeIf called on an unattached node");
            throw null;
        }
        a2.b_2 branches = new a2.b_2<>(new Modifier.Node[16]);
        Modifier.Node child = self.D;
        if (child == null) {
            j3.k_2.a(branches, node.getNode());
        } else {
            branches.c(child);
        }
        traversal:
        while (branches.n()) {
            Modifier.Node branch = (Modifier.Node) branches.p(branches.A - 1);
            // A branch whose B field lacks the 262144 bit is not scanned, but it still reaches the
            // j3.k_2.a call at the bottom of the loop.
            if ((branch.B & 262144) != 0) {
                for (Modifier.Node current = branch; current != null; current = current.D) {
                    if ((current.A & 262144) != 0) {
                        a2.b_2 stack = null;
                        Modifier.Node candidate = current;
                        while (candidate != null) {
                            if (candidate instanceof TraversableNode) {
                                TraversableNode descendant = (TraversableNode) candidate;
                                TraverseDescendantsAction action;
                                // Non-matching descendants count as ContinueTraversal, so they
                                // never stop or prune the walk.
                                if (Intrinsics.areEqual(node.getTraverseKey(), descendant.getTraverseKey()) && b00.t_2.b(node, descendant)) {
                                    action = (TraverseDescendantsAction) visitor.invoke(descendant);
                                } else {
                                    action = TraverseDescendantsAction.ContinueTraversal;
                                }
                                if (action == TraverseDescendantsAction.CancelTraversal) {
                                    return;
                                }
                                // Jumping to the labelled loop skips the rest of this branch's D
                                // chain and the j3.k_2.a call for it, so nothing from this branch
                                // is added to branches.
                                if (action == TraverseDescendantsAction.SkipSubtreeAndContinueTraversal) {
                                    continue traversal;
                                }
                            } else if ((candidate.A & 262144) != 0 && (candidate instanceof DelegatingNode)) {
                                // Uses the same delegate expansion as the ancestor walks: a single
                                // matching delegate is followed in place, and several are pushed
                                // onto a local stack that is read back through j3.k_2.b.
                                int count = 0;
                                for (Modifier.Node delegate = ((DelegatingNode) candidate).M; delegate != null; delegate = delegate.D) {
                                    if ((delegate.A & 262144) != 0) {
                                        count++;
                                        if (count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new a2.b_2<>(new Modifier.Node[16]);
                                            }
                                            if (candidate != null) {
                                                stack.c(candidate);
                                                candidate = null;
                                            }
                                            stack.c(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = j3.k_2.b(stack);
                        }
                    }
                }
            }
            // Reached only when the branch finished without a skip or a cancel.
            j3.k_2.a(branches, branch);
        }
    }

    /**
     * Runs the same outward walk as visitAncestorsUntil but matches on the given key alone,
     * without the b00.t_2.b check. It returns the first TraversableNode whose traverse key equals
     * that key, or null when no layout node is left. Intrinsics.areEqual lets a null key match a
     * node whose key is null.
     */
    public static final TraversableNode findAncestorWithKey(DelegatableNode start, Object key) {
        Modifier.Node self = start.getNode();
        if (!self.K) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        Modifier.Node current = self.C;
        j3.e0_2 layoutNode = j3.k_2.f(start);
        while (layoutNode != null) {
            if ((layoutNode.W.e.B & 262144) != 0) {
                while (current != null) {
                    if ((current.A & 262144) != 0) {
                        Modifier.Node candidate = current;
                        a2.b_2 stack = null;
                        while (candidate != null) {
                            if (candidate instanceof TraversableNode) {
                                TraversableNode ancestor = (TraversableNode) candidate;
                                if (Intrinsics.areEqual(key, ancestor.getTraverseKey())) {
                                    return ancestor;
                                }
                            } else if ((candidate.A & 262144) != 0 && (candidate instanceof DelegatingNode)) {
                                int count = 0;
                                for (Modifier.Node delegate = ((DelegatingNode) candidate).M; delegate != null; delegate = delegate.D) {
                                    if ((delegate.A & 262144) != 0) {
                                        count++;
                                        if (count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new a2.b_2<>(new Modifier.Node[16]);
                                            }
                                            if (candidate != null) {
                                                stack.c(candidate);
                                                candidate = null;
                                            }
                                            stack.c(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = j3.k_2.b(stack);
                        }
                    }
                    current = current.C;
                }
            }
            layoutNode = layoutNode.A();
            j3.z0_2 nodeChain = layoutNode != null ? layoutNode.W : null;
            current = nodeChain != null ? nodeChain.d : null;
        }
        return null;
    }

    /**
     * Returns the first outward TraversableNode that has the node's own traverse key and passes
     * b00.t_2.b, or null if none does. This is visitAncestorsUntil stopped at its first match.
     */
    public static final TraversableNode findNearestAncestor(TraversableNode node) {
        Modifier.Node self = node.getNode();
        if (!self.K) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        Modifier.Node current = self.C;
        j3.e0_2 layoutNode = j3.k_2.f(node);
        while (layoutNode != null) {
            if ((layoutNode.W.e.B & 262144) != 0) {
                while (current != null) {
                    if ((current.A & 262144) != 0) {
                        Modifier.Node candidate = current;
                        a2.b_2 stack = null;
                        while (candidate != null) {
                            if (candidate instanceof TraversableNode) {
                                TraversableNode ancestor = (TraversableNode) candidate;
                                if (Intrinsics.areEqual(node.getTraverseKey(), ancestor.getTraverseKey()) && b00.t_2.b(node, ancestor)) {
                                    return ancestor;
                                }
                            } else if ((candidate.A & 262144) != 0 && (candidate instanceof DelegatingNode)) {
                                int count = 0;
                                for (Modifier.Node delegate = ((DelegatingNode) candidate).M; delegate != null; delegate = delegate.D) {
                                    if ((delegate.A & 262144) != 0) {
                                        count++;
                                        if (count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new a2.b_2<>(new Modifier.Node[16]);
                                            }
                                            if (candidate != null) {
                                                stack.c(candidate);
                                                candidate = null;
                                            }
                                            stack.c(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = j3.k_2.b(stack);
                        }
                    }
                    current = current.C;
                }
            }
            layoutNode = layoutNode.A();
            j3.z0_2 nodeChain = layoutNode != null ? layoutNode.W : null;
            current = nodeChain != null ? nodeChain.d : null;
        }
        return null;
    }

    // Returns the value or its distance from start, or the length of [start, end), depending on direction.
    public static final int adjustOffset(int value, int start, int end, boolean reversed) {
        // Traced with start 2 and end 5: forward, value 3 passes start <= value and returns 1;
        // forward, value 1 fails that test, but 3 > 1 holds, so 1 is returned as is; reversed,
        // value 4 fails 3 > 4, passes 2 <= 4 and returns 2. When start is not below end, the
        // result is 0 if reversed and end - start otherwise.
        if (start < end) {
            boolean forward = !reversed;
            if (forward ? start <= value : end - start > value) {
                return reversed ? value : value - start;
            }
            if (reversed ? start <= value : end - start > value) {
                return forward ? value : value - start;
            }
            // Forward input gets here only when value is below start yet not below end - start;
            // start 2, end 3 and value 1 give 0.
            if (forward) {
                return 0;
            }
        } else if (reversed) {
            return 0;
        }
        return end - start;
    }

    // Percent-encodes every UTF-8 byte outside printable ASCII and the characters " % ' , \
    public static String percentEncode(String str) {
        try {
            // Java bytes are signed, so every non-ASCII UTF-8 byte is negative and is caught by
            // the current < 33 test. "é" becomes bytes C3 A9 and is written as %C3%A9, and a space
            // gives %20.
            byte[] bytes = str.getBytes("UTF-8");
            StringBuffer stringBuffer = new StringBuffer(bytes.length);
            for (int index = 0; index < bytes.length; index++) {
                byte current = bytes[index];
                if (current < 33 || current > 126 || current == 34 || current == 37 || current == 39 || current == 44 || current == 92) {
                    stringBuffer.append('%');
                    // Masking with 15 after the shift keeps each nibble in 0..15 even for negative
                    // bytes. forDigit returns lowercase letters, which are raised to uppercase by
                    // subtracting 'a' and adding 65.
                    char upperCase = Character.forDigit((current >> 4) & 15, 16);
                    if (Character.isLetter(upperCase)) {
                        upperCase = (char) ((upperCase - 'a') + 65);
                    }
                    stringBuffer.append(upperCase);
                    char upperCase2 = Character.forDigit(current & 15, 16);
                    if (Character.isLetter(upperCase2)) {
                        upperCase2 = (char) ((upperCase2 - 'a') + 65);
                    }
                    stringBuffer.append(upperCase2);
                } else {
                    stringBuffer.append((char) current);
                }
            }
            return stringBuffer.toString();
        } catch (UnsupportedEncodingException unused) {
            // Every Java platform must support UTF-8, so getBytes is not expected to take this
            // path; if it does, the fixed marker text is returned instead of an encoding.
            return "utf8-encode-err";
        }
    }

    /**
     * Keeps three remembered slots, read in this order on every call. The first is the y1.k3_2
     * block, rebuilt when the context or flow instance changes. The second is the MutableState,
     * created once from initialValue and never replaced. The third is the y1.j3_2 block, rebuilt
     * when the first block changes. Reordering or skipping a rememberedValue call would shift
     * which slot each read gets. y1.r0_2.d then receives the flow, the context and the last block,
     * and the state is returned.
     */
    public static final <T> MutableState rememberStateOf(Flow flow, T initialValue, CoroutineContext context, Composer composer, int changed, int defaults) {
        // Bit 2 of defaults replaces the passed context with EmptyCoroutineContext, as for an
        // omitted argument.
        if ((defaults & 2) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        // The non-short-circuit | runs both changedInstance calls every time, so the composer
        // records both current instances even when the first already reports a change.
        boolean changedInstance = composer.changedInstance(context) | composer.changedInstance(flow);
        Object objF = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (changedInstance || objF == empty) {
            objF = new y1.k3_2(context, flow, null);
            composer.updateRememberedValue(objF);
        }
        Function2 function2 = (Function2) objF;
        Object objF2 = composer.rememberedValue();
        if (objF2 == empty) {
            objF2 = mutableStateOf(initialValue, y1.t3_2.a);
            composer.updateRememberedValue(objF2);
        }
        MutableState state = (MutableState) objF2;
        boolean changedInstance2 = composer.changedInstance(function2);
        Object objF3 = composer.rememberedValue();
        if (changedInstance2 || objF3 == empty) {
            objF3 = new y1.j3_2(function2, state, null);
            composer.updateRememberedValue(objF3);
        }
        y1.r0_2.d(flow, context, (Function2) objF3, composer);
        return state;
    }

    public static final <T> MutableState rememberStateFromFlow(StateFlow stateFlow, Composer composer, int changed) {
        Object value = stateFlow.getValue();
        // The initial value is read from the StateFlow at this call. The changed bits are
        // remapped: bits under mask 14 stay put, and bits under mask 112 move three places up to
        // mask 896, so 6 stays 6 and 112 becomes 896. Passing defaults 0 keeps the empty context
        // given here.
        return rememberStateOf((Flow) stateFlow, value, EmptyCoroutineContext.INSTANCE, composer, (changed & 14) | ((changed << 3) & 896), 0);
    }

    /**
     * Creates the state only on the first call for this slot, then sets it to obj on every call,
     * so the returned state holds the latest argument.
     */
    public static final MutableState rememberMutableState(Object obj, Composer composer) {
        Object objF = composer.rememberedValue();
        if (objF == Composer.Companion.getEmpty()) {
            objF = mutableStateOf(obj, y1.t3_2.a);
            composer.updateRememberedValue(objF);
        }
        MutableState state = (MutableState) objF;
        state.setValue(obj);
        return state;
    }

    /**
     * Anonymous classes have no simple name, so their full name is used. The identity hash is
     * printed in lowercase hex, zero-padded to at least seven digits, so a hash of 0x1a2b on class
     * Foo gives Foo@0001a2b.
     */
    public static final String objectIdentityString(Object obj) {
        String name;
        Class<?> cls = obj.getClass();
        if (cls.isAnonymousClass()) {
            name = obj.getClass().getName();
        } else {
            name = obj.getClass().getSimpleName();
        }
        String strFormat = String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(obj))}, 1));
        Intrinsics.checkNotNullExpressionValue(strFormat, "format(format, *args)");
        return name + '@' + strFormat;
    }

    /**
     * Each element is cast to EventRecord, and its payload is appended unescaped with a comma
     * after it, so payloads must already be JSON values. Payloads {"a":1} and {"b":2} give
     * {"data_version":1,"data":{"events":[{"a":1},{"b":2}]}}, and an empty list gives an empty
     * events array.
     */
    @Override
    public String format(List list) {
        StringBuilder builder = new StringBuilder("{\"data_version\":");
        builder.append("1,\"data\":{\"events\":[");
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            builder.append(((EventRecord) iterator.next()).payload + ",");
        }
        // The guard matters because with no records the last character is the opening bracket.
        if (!list.isEmpty()) {
            // Drop the trailing comma
            builder.deleteCharAt(uz.p_2.n0(builder));
        }
        return builder.append("]}}").toString();
    }

    /**
     * checkSelfPermission returns 0, PackageManager.PERMISSION_GRANTED, when the permission is
     * held. Otherwise a pending rationale maps to DENIED and its absence to REQUESTED, so a
     * permission never asked for and one the user blocked both give REQUESTED.
     */
    public static PermissionStatus getNotificationPermissionStatus(x5.k_2 activity) {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")) {
                return PermissionStatus.DENIED;
            }
            return PermissionStatus.REQUESTED;
        }
        return PermissionStatus.GRANTED;
    }

    /**
     * Throws a NullPointerException with the given message when bitmapDescriptorFactory has not
     * been set. It wraps the checked RemoteException from the factory call in the unchecked
     * RuntimeRemoteException.
     */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        try {
            tf.i factory = InteropUtils.bitmapDescriptorFactory;
            Preconditions.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized");
            IObjectWrapper wrapper = factory.C(bitmap);
            return new BitmapDescriptor(wrapper);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Stores the padding argument and the card's two flags in the drawable's e, f and g fields.
     * Only when one of them differs does it call b(null) and invalidateSelf, so an unchanged call
     * does not redraw. The card's padding is recomputed on every call.
     */
    public void setRadius(x0.a_2 cardViewDelegate, float padding) {
        x0.b_2 drawable = getRoundRectDrawable(cardViewDelegate);
        CardView$a delegate = (CardView$a) cardViewDelegate;
        boolean useCompatPadding = delegate.this$0.getUseCompatPadding();
        CardView view = delegate.this$0;
        boolean preventCornerOverlap = view.getPreventCornerOverlap();
        if (padding != drawable.e || drawable.f != useCompatPadding || drawable.g != preventCornerOverlap) {
            drawable.e = padding;
            drawable.f = useCompatPadding;
            drawable.g = preventCornerOverlap;
            drawable.b(null);
            drawable.invalidateSelf();
        }
        // Without compat padding all four values are 0. With it, the x0.c_2 results are rounded
        // up, so 3.2 becomes 4, and they are passed as horizontal, vertical, horizontal, vertical.
        if (!view.getUseCompatPadding()) {
            delegate.a(0, 0, 0, 0);
        } else {
            float currentPadding = getRoundRectDrawable(cardViewDelegate).e;
            float radius = getRoundRectDrawable(cardViewDelegate).a;
            int horizontal = (int) Math.ceil(x0.c_2.a(currentPadding, radius, view.getPreventCornerOverlap()));
            int vertical = (int) Math.ceil(x0.c_2.b(currentPadding, radius, view.getPreventCornerOverlap()));
            delegate.a(horizontal, vertical, horizontal, vertical);
        }
    }

    /**
     * errors.d runs only if this call takes wip from 0. Otherwise the increment makes a running
     * emitNext see a nonzero count after its onNext and call errors.d itself.
     */
    public static void completeOnce(tx.t_2 observer, AtomicInteger wip, ny.c_2 errors) {
        if (wip.getAndIncrement() == 0) {
            errors.d(observer);
        }
    }

    /**
     * The && short-circuits, so when errors.a returns false wip is left untouched and nothing is
     * signalled.
     */
    public static void completeWithError(tx.t_2 observer, Throwable error, AtomicInteger wip, ny.c_2 errors) {
        if (errors.a(error) && wip.getAndIncrement() == 0) {
            errors.d(observer);
        }
    }

    /**
     * Delivers the value only when wip is 0 and this call wins the compare-and-set to 1; otherwise
     * this call does not deliver it. A nonzero count after the decrement means wip was incremented
     * during onNext, and errors.d then runs here.
     */
    public static void emitNext(tx.t_2 observer, Object value, AtomicInteger wip, ny.c_2 errors) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(value);
            if (wip.decrementAndGet() != 0) {
                errors.d(observer);
            }
        }
    }

    /**
     * Builds a new ParcelableSnapshotMutableState with the given policy; rememberStateOf and
     * rememberMutableState pass y1.t3_2.a.
     */
    public static final ParcelableSnapshotMutableState mutableStateOf(Object obj, SnapshotMutationPolicy snapshotMutationPolicy) {
        int ignored = y1.b_2.b;
        return new ParcelableSnapshotMutableState<>(obj, snapshotMutationPolicy);
    }

    /**
     * Uses the same composition-local lookup as getFormattedStringResource, without format
     * arguments.
     */
    public static final String getStringResource(int id, Composer composer) {
        composer.consume(AndroidCompositionLocals_androidKt.a_5);
        return ((Context) composer.consume(AndroidCompositionLocals_androidKt.b_4)).getResources().getString(id);
    }
}
