/*
 * Static helpers of unrelated kinds grouped in one class: emitting a layout node into a Compose
 * composer, registering shop routes, index and range checks, reflective ViewModel creation, list
 * joining, mapping users and address forms to models, JSON path text, SHA-256 hex hashing, a
 * cached instant-app check, lenient "%s" formatting, shadow modifiers and GraphQL input writing.
 * The instance methods pass camcorder profile queries straight to CamcorderProfile. The only
 * shared state is the static pair appContext and cachedInstantApp, which isInstantApp2 reads and
 * writes under the class lock. InstalledPackages calls isInstantApp2 when the binder caller is
 * this same process.
 */
package app.support;

import android.content.Context;
import android.media.CamcorderProfile;

import androidx.compose.ui.draw.ShadowGraphicsLayerElement;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;

import app.navigation.args.RootNavGraph;

import app.core3.CollectionsUtil;

import com.google.android.gms.internal.clearcut.n0_2;
import com.google.android.gms.internal.clearcut.u_2;
import com.google.android.gms.internal.measurement.n8_2;
import com.eldenex.core.signup.User;

import app.layout.NodeMeasurePolicy;
import app.layout.TextBuilders;

import app.node.ComposeNode.ComposeNodeSetters;
import app.node.ComposeNode.ComposeNodeSetters.ComposeNodeInit;
import app.node.UiNode.ComposeNodeFactory;

import app.graphql.Adapters;
import app.graphql.ObjectAdapter;
import app.graphql.ResponseAdapter;
import app.graphql.CustomScalarAdapters;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.nav.RouteGraphBuilder;
import app.nav.NavigationController;

import app.lang.Intrinsics;

import app.routes.ScreenRoutes;

import app.adapter.CartIdInputAdapter;

import app.graphics.ColorToken;
import app.graphics.GraphicsDefaults;
import app.graphics.Shape;

import app.bridge.CamcorderProfileProvider;

import app.collections.ArrayLists;

import app.compose.Applier;
import app.compose.Composer;
import app.compose.Updater;
import app.compose.CompositionLocalMap;

import app.hash.HashCombiner;

import app.json.JsonWriter;

import app.cart.mutation.RemoveCouponFromCartMutation;

import app.ui2.AddressForm;
import app.model.address.Address;
import app.model.address.StateRegion2;

import app.account3.AccountType;

import app.text.StringHelper;
import app.text.Encodings;

public final class ColumnSpacer implements CamcorderProfileProvider, ResponseAdapter {
    /**
     * Application context that cachedInstantApp was computed for; a cached answer is reused only
     * while later calls pass this same context.
     */
    public static Context appContext = null;
    /**
     * Null until isInstantApp2 first finishes, and reset to null at the start of every
     * recomputation.
     */
    public static Boolean cachedInstantApp = null;
    public static Thread mainThread;

    /**
     * Emits one node built from NodeMeasurePolicy.INSTANCE, the composer's current locals and the
     * materialized modifier, writing each through Updater with its ComposeNodeSetters setter. The
     * factory is handed to z only when o() is true, otherwise C() is called, and the same o() test
     * or a mismatch between f() and the key hash read at the start decides whether the init step
     * runs.
     */
    public static final void setNodeContent(Modifier modifier, Composer composer) {
        NodeMeasurePolicy measurePolicy = NodeMeasurePolicy.INSTANCE;
        int compositeKeyHash = composer.G();
        Modifier materialized = androidx.compose.ui.c_2.c(composer, modifier);
        CompositionLocalMap localMap = composer.B();
        ComposeNodeFactory factory = ComposeNodeSetters.nodeConstructor;
        // The composer's w() must be an Applier; otherwise the method ends by throwing, since
        // throw null raises NullPointerException if K returns.
        if (!(composer.w() instanceof Applier)) {
            n8_2.K();
            throw null;
        }
        composer.t();
        if (composer.o()) {
            composer.z(factory);
        } else {
            composer.C();
        }
        Updater.a(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy);
        Updater.a(composer, localMap, ComposeNodeSetters.setCompositionLocalMap);
        Updater.a(composer, materialized, ComposeNodeSetters.setModifier);
        ComposeNodeInit init = ComposeNodeSetters.init;
        if (composer.o() || !Intrinsics.a(composer.f(), compositeKeyHash)) {
            HashCombiner.apply(compositeKeyHash, composer, compositeKeyHash, init);
        }
        composer.K();
    }

    /**
     * Passes one route pattern with three path arguments, the search-result route and a
     * RootNavGraph wrapping the controller to ScreenRoutes.register.
     */
    public static final void addShopRoutes(RouteGraphBuilder builder, NavigationController navController) {
        ScreenRoutes.register(builder, "shop/category/{UrlKey}/{TITLE}/{category_info}/details", "shop/catalogsearch/result", new RootNavGraph(navController));
    }

    /**
     * Valid element indexes are 0 through size - 1, so size 3 accepts 0, 1 and 2 and rejects 3
     * with IndexOutOfBoundsException.
     */
    public static final void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(u_2.b("index: ", index, ", size: ", size));
        }
    }

    /**
     * Unlike checkElementIndex, index may equal size, so size 3 accepts 0 through 3, which allows
     * an end or insertion position.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(u_2.b("index: ", index, ", size: ", size));
        }
    }

    /**
     * Bounds are tested before order, and fromIndex == toIndex is an allowed empty range. For size
     * 3, (-1, 2) and (0, 4) throw IndexOutOfBoundsException, while (5, 2) passes the first test
     * because only toIndex is compared with size, then fails the second with
     * IllegalArgumentException.
     */
    public static final void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(TextBuilders.start("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size).toString());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(u_2.b("fromIndex: ", fromIndex, " > toIndex: ", toIndex));
        }
    }

    /**
     * Appends key unchanged as the fragment of a fixed troubleshooting page address, so key must
     * already be a valid anchor name.
     */
    public static String troubleshootingUrl(String key) {
        return "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat(key);
    }

    /**
     * Needs a declared no-argument constructor that newInstance can reach. The three reflective
     * failures are wrapped in a RuntimeException naming the class. Any other throwable, such as a
     * ClassCastException when the object isn't a ViewModel or the checked
     * InvocationTargetException when the constructor throws, reaches the outer catch and leaves
     * unchanged.
     */
    public static ViewModel createViewModel(Class modelClass) {
        try {
            try {
                Object newInstance = modelClass.getDeclaredConstructor().newInstance();
                Intrinsics.e(newInstance, "{\n            modelClass…).newInstance()\n        }");
                return (ViewModel) newInstance;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e2) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e2);
            } catch (IllegalAccessException e3) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e3);
            }
        } catch (Throwable th) {
            // Lets checked exceptions leave without a throws clause; RuntimeExceptions from the
            // inner catches pass through unchanged as well.
            throw sneakyRethrow(th);
        }
    }

    /**
     * Puts str before every element except the first and appends empty text at both ends. Example:
     * [a, null, 3] with ", " gives "a, null, 3", since StringBuilder writes a null CharSequence as
     * "null"; an empty list gives "".
     */
    public static String joinToString(List list, String str) {
        try {
            StringBuilder sb = new StringBuilder();
            ((Appendable) sb).append((CharSequence) "");
            int size = list.size();
            int i = 0;
            for (int i2 = 0; i2 < size; i2++) {
                Object obj = list.get(i2);
                i++;
                if (i > 1) {
                    ((Appendable) sb).append((CharSequence) str);
                }
                if (obj == null ? true : obj instanceof CharSequence) {
                    ((Appendable) sb).append((CharSequence) obj);
                } else if (obj instanceof Character) {
                    ((Appendable) sb).append(((Character) obj).charValue());
                } else {
                    ((Appendable) sb).append((CharSequence) String.valueOf(obj));
                }
            }
            ((Appendable) sb).append((CharSequence) "");
            return sb.toString();
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * Tests are ordered from most to least specific, and a user whose isUba() is false always gets
     * UBA_ONLY whatever their enrollments. Example: UBA, enrolled in pharmacy but not loyalty,
     * gives UBA_RX.
     */
    public static final AccountType toUbaType(User user) {
        if (user.isUba() && user.getEnrolledInPharmacy() && user.getEnrolledInLoyalty()) {
            return AccountType.UBA_REWARDS_RX;
        }
        if (user.isUba() && user.getEnrolledInPharmacy()) {
            return AccountType.UBA_RX;
        }
        return (user.isUba() && user.getEnrolledInLoyalty()) ? AccountType.UBA_REWARDS : AccountType.UBA_ONLY;
    }

    /**
     * The Address id is always 0. Both street lines go into the list in order, and every dash is
     * removed from the phone number, so 555-123-4567 becomes 5551234567. The constructor takes
     * city before the state and the zip after it, which is why the values are passed out of
     * reading order.
     */
    public static final Address toProfileModel(AddressForm addressForm) {
        Intrinsics.f(addressForm, "<this>");
        String value = addressForm.firstName.getValue();
        String value2 = addressForm.lastName.getValue();
        String value3 = addressForm.company.getValue();
        ArrayList streetLines = ArrayLists.of(new String[]{(String) addressForm.streetLine1.getValue(), (String) addressForm.streetLine2.getValue()});
        String value4 = addressForm.zipCode.getValue();
        String value5 = addressForm.city.getValue();
        StateRegion2 stateRegion2 = new StateRegion2(((Number) addressForm.stateId.getValue()).intValue(), addressForm.stateCode.getValue(), addressForm.stateName.getValue());
        String phoneNumber = addressForm.phoneNumber.getValue();
        String replaceAll = StringHelper.replace(phoneNumber, "-", "");
        return new Address(0, value, value2, value3, streetLines, value5, stateRegion2, value4, replaceAll);
    }

    /**
     * Builds the text location of a nested position: stack codes 1 and 2 add [index], codes 3 to 5
     * add a dot and the name (a null name leaves a bare dot), and other codes add nothing.
     * Example: stack {3, 1}, names {items, null}, indices {0, 2} gives $.items[2].
     */
    public static String buildJsonPath(int stackSize, int[] stack, String[] pathNames, int[] pathIndices) {
        StringBuilder result = new StringBuilder("$");
        for (int i = 0; i < stackSize; i++) {
            int i2 = stack[i];
            if (i2 != 1 && i2 != 2) {
                if (i2 == 3 || i2 == 4 || i2 == 5) {
                    result.append('.');
                    String pathName = pathNames[i];
                    if (pathName != null) {
                        result.append(pathName);
                    }
                }
            } else {
                result.append('[');
                result.append(pathIndices[i]);
                result.append(']');
            }
        }
        return result.toString();
    }

    /**
     * Hashes the bytes of input in Encodings.defaultCharset and hex-encodes the 32-byte digest
     * with CollectionsUtil.toHex. Any exception, including a NullPointerException for null input,
     * yields null instead of throwing.
     */
    public static final String sha256Hex(String input) {
        String hex = null;
        try {
            byte[] digestBytes = MessageDigest.getInstance("SHA-256").digest(input.getBytes(Encodings.defaultCharset));
            hex = CollectionsUtil.toHex(digestBytes);
        } catch (Exception e) {
            // any failure leaves the result null
        }
        return hex;
    }

    /**
     * Synchronized on the class so the two static fields are always read and updated together.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context context2 = appContext;
        if (context2 != null) {
            Boolean cached = cachedInstantApp;
            if (cached != null && context2 == applicationContext) {
                return cached;
            }
        }
        // Cleared first so that if the PackageManager call throws, no old answer stays paired with
        // the old context and the next call recomputes.
        cachedInstantApp = null;
        Boolean isInstantApp = cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
        appContext = applicationContext;
        return isInstantApp;
    }

    /**
     * Works in two passes. First every argument in the caller's array is replaced in place by its
     * string: null becomes "null", and a toString that throws is logged as a warning and replaced
     * by <Class@hash threw ExceptionClass>. Then each "%s" is filled in order; spare placeholders
     * stay literal and spare arguments follow in brackets. Example: ("%s + %s", 1) gives "1 + %s",
     * and ("x=%s", 1, 2) gives "x=1 [2]".
     */
    public static String lenientFormat(String template, Object... args) {
        int i = 0;
        for (int i2 = 0; i2 < args.length; i2++) {
            Object obj = args[i2];
            if (obj == null) {
                obj = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception e) {
                    String name = obj.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(obj));
                    int nameLength = name.length() + 1;
                    int capacity = String.valueOf(hexString).length() + nameLength;
                    String sb2 = new StringBuilder(capacity).append(name).append('@').append(hexString).toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String valueOf2 = String.valueOf(sb2);
                    logger.log(level,
                            valueOf2.length() != 0 ? "Exception during lenientFormat for ".concat(valueOf2)
                            : new String("Exception during lenientFormat for "), e);
                    String name2 = e.getClass().getName();
                    int prefixLength = String.valueOf(sb2).length() + 9;
                    int capacity2 = name2.length() + prefixLength;
                    obj = new StringBuilder(capacity2).append("<").append(sb2).append(" threw ").append(name2).append(">")
                            .toString();
                }
            }
            args[i2] = obj;
        }
        int length = template.length();
        // Capacity guesses 16 characters per argument on top of the template; the builder grows if
        // that is too small.
        int capacity = args.length * 16 + length;
        StringBuilder sb = new StringBuilder(capacity);
        int start = 0;
        // i counts arguments consumed, and the loop stops early when no further "%s" follows
        // start.
        for (; i < args.length; i++) {
            int indexOf = template.indexOf("%s", start);
            if (indexOf == -1) {
                break;
            }
            sb.append(template, start, indexOf);
            sb.append(args[i]);
            start = indexOf + 2;
        }
        sb.append(template, start, template.length());
        // arguments without a placeholder are appended in brackets
        if (i < args.length) {
            sb.append(" [");
            sb.append(args[i]);
            for (int i3 = i + 1; i3 < args.length; i3++) {
                sb.append(", ");
                sb.append(args[i3]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Bits of which select replacements: 2 swaps shape2 for ColorToken.defaultShape, 4 sets clip
     * only when elevation is positive, and 8 and 16 set the ambient and spot colors to
     * GraphicsDefaults.unspecified, otherwise 0. Because clip can only be true for positive
     * elevation, a zero or negative elevation always returns modifier unchanged. Example: which 6
     * with elevation 4 gives the default shape and clip true.
     */
    public static Modifier shadow(Modifier modifier, float elevation, Shape shape2, int which) {
        Shape shape;
        boolean clip;
        long spotColor;
        long ambientColor;
        if ((which & 2) != 0) {
            shape = ColorToken.defaultShape;
        } else {
            shape = shape2;
        }
        if ((which & 4) != 0) {
            clip = Float.compare(elevation, 0) > 0;
        } else {
            clip = false;
        }
        if ((which & 8) != 0) {
            ambientColor = GraphicsDefaults.unspecified;
        } else {
            ambientColor = 0;
        }
        if ((which & 16) != 0) {
            spotColor = GraphicsDefaults.unspecified;
        } else {
            spotColor = 0;
        }
        return (Float.compare(elevation, 0) > 0 || clip) ? modifier.then(new ShadowGraphicsLayerElement(elevation, shape, clip, ambientColor, spotColor)) : modifier;
    }

    /**
     * Writes the field name "input", then serializes value.input through an ObjectAdapter wrapping
     * CartIdInputAdapter.INSTANCE with its flag set to false.
     */
    public static void writeInput(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RemoveCouponFromCartMutation value) throws IOException {
        writer.R1("input");
        ResponseAdapter adapter = Adapters.a;
        new ObjectAdapter(CartIdInputAdapter.INSTANCE, false).toJson(writer, customScalarAdapters, value.input);
    }

    /**
     * Same conversion and substitution as lenientFormat, including the in-place rewrite of args;
     * the warning goes through logp with an explicit source class and method name.
     */
    public static String lenientFormatWithLog(String template, Object... args) {
        int i = 0;
        int i2 = 0;
        int length;
        while (true) {
            length = args.length;
            if (i2 >= length) {
                break;
            }
            Object obj = args[i2];
            if (obj == null) {
                obj = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception e) {
                    String name = obj.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(obj));
                    int nameLength = name.length();
                    int hexLength = String.valueOf(hexString).length();
                    String objectString = new StringBuilder(nameLength + 1 + hexLength).append(name).append('@').append(hexString).toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String valueOf2 = String.valueOf(objectString);
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString",
                            valueOf2.length() != 0 ? "Exception during lenientFormat for ".concat(valueOf2)
                            : new String("Exception during lenientFormat for "), e);
                    String name2 = e.getClass().getName();
                    int objectLength = String.valueOf(objectString).length();
                    int name2Length = name2.length();
                    StringBuilder sb = new StringBuilder(objectLength + 9 + name2Length);
                    n0_2.d(sb, "<", objectString, " threw ", name2);
                    obj = sb.append(">").toString();
                }
            }
            args[i2] = obj;
            i2++;
        }
        // length still holds args.length from the conversion loop, giving the same
        // 16-characters-per-argument estimate.
        StringBuilder result = new StringBuilder(length * 16 + template.length());
        int start = 0;
        int argCount;
        while (true) {
            argCount = args.length;
            if (i >= argCount) {
                break;
            }
            int indexOf = template.indexOf("%s", start);
            if (indexOf == -1) {
                break;
            }
            result.append(template, start, indexOf);
            result.append(args[i]);
            start = indexOf + 2;
            i++;
        }
        result.append(template, start, template.length());
        // arguments without a placeholder are appended in brackets
        if (i < argCount) {
            result.append(" [");
            result.append(args[i]);
            for (int i3 = i + 1; i3 < args.length; i3++) {
                result.append(", ");
                result.append(args[i3]);
            }
            result.append(']');
        }
        return result.toString();
    }

    @Override
    public final CamcorderProfile getCamcorderProfile(int i, int i2) {
        return CamcorderProfile.get(i, i2);
    }

    @Override
    public final boolean hasCamcorderProfile(int i, int i2) {
        return CamcorderProfile.hasProfile(i, i2);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is erased, so thrown leaves exactly as it came; the RuntimeException
        // return type only lets callers write throw sneakyRethrow(th), and the method never
        // returns.
        throw (T) thrown;
    }
}
