/*
 * Holds the state behind a storefront image view as a plain data holder whose equals, hashCode and
 * toString cover every field. Geometry, gesture, listener, screen-location and action-area
 * references are fixed by the eight-argument constructor. Image sources, zoom scale, image URL and
 * size, the delegates, the clip receiver and the accessibility helper start at defaults and are
 * assigned directly through public fields. hashCode folds the fields in the same order that equals
 * compares them, and toString prints them in that order too.
 */
package app.storefront.overlay;

import app.helpers.HashCodeUtil;

import hashing.HashUtil;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.GestureDetector;

import text.StringBuilderHelper;

import com.fenrolor.sfml.views.StorefrontImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lang.Equality;

import model.ActionArea;
import model.ImageSource;

import accessibility.AccessibilityHelper;

/**
 * Because the class is final, no subclass can add state, so the instanceof test in equals is as
 * strict as comparing classes.
 */
public final class StorefrontImageViewModel {
    public final RectF screenRect;
    public final RectF viewRect;
    public final GestureDetector gestureDetector;
    public final List<StorefrontImageView.AreaListener> areaListeners;
    public final int[] locationOnScreen;
    public final RectF areaTargetRect;
    public final RectF accessibilityAreaTargetRect;
    public List<? extends ImageSource> sources = null;
    public ImageSource currentSource = null;
    public float zoomScale = 1.0f;
    public String imageUrl = null;
    public float imageWidth = 0.0f;
    public float imageHeight = 0.0f;
    /**
     * Held weakly so this model does not keep the delegate alive; callers must check get() for
     * null once the delegate has been collected.
     */
    public WeakReference<StorefrontImageView.ClipStateDelegate> clipStateDelegate = null;
    public WeakReference<StorefrontImageView.MatchupDelegate> matchupDelegate = null;
    public StorefrontImageView.ClipBroadcastReceiver clipBroadcastReceiver = null;
    public AccessibilityHelper exploreByTouchHelper = null;
    public final List<ActionArea> actionAreas;
    /**
     * This and the other final primitive and enum settings below are fixed at declaration, so
     * every instance carries the same values: their checks in equals always pass, and in hashCode
     * they add the same amounts for every instance.
     */
    public final boolean debug = false;
    public final int debugPaintColor = Color.BLUE;
    public final Paint.Style debugPaintStyle = Paint.Style.STROKE;
    public final float debugPaintStrokeWidth = 5.0f;
    public final int debugPaintFlags = Paint.ANTI_ALIAS_FLAG;
    public final float debugPaintTextSize = 50.0f;
    /**
     * Unlike the constants around them, these two are mutable and take part in equality, so
     * recording a tap changes equals and hashCode.
     */
    public float debugSingleTapX = 0.0f;
    public float debugSingleTapY = 0.0f;
    /**
     * A new Paint is created for each instance, so two separately built models hold distinct Paint
     * objects.
     */
    public final Paint debugPaint = new Paint();
    public final float badgeInset = 0.85f;
    public final int maxBadgeOpacity = 220;
    public final int minBadgeOpacity = 64;

    /**
     * Stores the given references as they are, without copying, so the lists, array and rectangles
     * stay shared with the caller, and later changes to them show through equals, hashCode and
     * toString.
     */
    public StorefrontImageViewModel(RectF screenRect, RectF viewRect, GestureDetector gestureDetector,
            ArrayList<StorefrontImageView.AreaListener> areaListeners, int[] locationOnScreen, RectF areaTargetRect,
            RectF accessibilityAreaTargetRect, ArrayList<ActionArea> actionAreas) {
        this.screenRect = screenRect;
        this.viewRect = viewRect;
        this.gestureDetector = gestureDetector;
        this.areaListeners = areaListeners;
        this.locationOnScreen = locationOnScreen;
        this.areaTargetRect = areaTargetRect;
        this.accessibilityAreaTargetRect = accessibilityAreaTargetRect;
        this.actionAreas = actionAreas;
    }

    /**
     * Always fails, because throw null raises a NullPointerException, so only the eight-argument
     * constructor produces instances.
     */
    public StorefrontImageViewModel() {
        throw null;
    }

    /**
     * Returns early when both references are the same object, then compares fields in declaration
     * order and stops at the first mismatch. Floats go through Float.compare, so NaN equals NaN
     * while 0.0f and -0.0f differ.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StorefrontImageViewModel)) {
            return false;
        }
        StorefrontImageViewModel other = (StorefrontImageViewModel) o;
        return Equality.areEqual(screenRect, other.screenRect)
                && Equality.areEqual(viewRect, other.viewRect)
                && Equality.areEqual(gestureDetector, other.gestureDetector)
                && Equality.areEqual(areaListeners, other.areaListeners)
                && Equality.areEqual(locationOnScreen, other.locationOnScreen)
                && Equality.areEqual(areaTargetRect, other.areaTargetRect)
                && Equality.areEqual(accessibilityAreaTargetRect, other.accessibilityAreaTargetRect)
                && Equality.areEqual(sources, other.sources)
                && Equality.areEqual(currentSource, other.currentSource)
                && Float.compare(zoomScale, other.zoomScale) == 0
                && Equality.areEqual(imageUrl, other.imageUrl)
                && Float.compare(imageWidth, other.imageWidth) == 0
                && Float.compare(imageHeight, other.imageHeight) == 0
                // itemAttributes is always null
                && Equality.areEqual(null, null)
                && Equality.areEqual(clipStateDelegate, other.clipStateDelegate)
                && Equality.areEqual(matchupDelegate, other.matchupDelegate)
                && Equality.areEqual(clipBroadcastReceiver, other.clipBroadcastReceiver)
                && Equality.areEqual(exploreByTouchHelper, other.exploreByTouchHelper)
                && Equality.areEqual(actionAreas, other.actionAreas)
                && debug == other.debug
                && debugPaintColor == other.debugPaintColor
                && Equality.areEqual(debugPaintStyle, other.debugPaintStyle)
                && Float.compare(debugPaintStrokeWidth, other.debugPaintStrokeWidth) == 0
                && debugPaintFlags == other.debugPaintFlags
                && Float.compare(debugPaintTextSize, other.debugPaintTextSize) == 0
                && Float.compare(debugSingleTapX, other.debugSingleTapX) == 0
                && Float.compare(debugSingleTapY, other.debugSingleTapY) == 0
                && Equality.areEqual(debugPaint, other.debugPaint)
                && Float.compare(badgeInset, other.badgeInset) == 0
                && maxBadgeOpacity == other.maxBadgeOpacity
                && minBadgeOpacity == other.minBadgeOpacity;
    }

    /**
     * Folds each reference field into a running value by adding its hash, with null counting as 0,
     * and then multiplying by 31, in the same order that equals uses. The last field,
     * minBadgeOpacity, is added without a final multiply. For example, if screenRect hashes to 1
     * and viewRect to 2, the running value is 31 after the first step and (31 + 2) * 31 = 1023
     * after the second.
     */
    @Override
    public final int hashCode() {
        int result = (screenRect != null ? screenRect.hashCode() : 0) * 31;
        result = (result + (viewRect != null ? viewRect.hashCode() : 0)) * 31;
        result = (result + (gestureDetector != null ? gestureDetector.hashCode() : 0)) * 31;
        result = (result + (areaListeners != null ? areaListeners.hashCode() : 0)) * 31;
        // Arrays.hashCode hashes the array's contents, so two models with equal coordinates held
        // in distinct arrays hash alike.
        result = (result + (locationOnScreen != null ? Arrays.hashCode(locationOnScreen) : 0)) * 31;
        result = (result + (areaTargetRect != null ? areaTargetRect.hashCode() : 0)) * 31;
        result = (result + (accessibilityAreaTargetRect != null ? accessibilityAreaTargetRect.hashCode() : 0)) * 31;
        result = (result + (sources != null ? sources.hashCode() : 0)) * 31;
        result = (result + (currentSource != null ? currentSource.hashCode() : 0)) * 31;
        result = HashCodeUtil.addFloat(zoomScale, result, 31);
        result = (result + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        result = HashCodeUtil.addFloat(imageWidth, result, 31);
        // itemAttributes is always null and contributes only the extra factor of 31
        result = HashCodeUtil.addFloat(imageHeight, result, 961);
        // WeakReference does not override hashCode, so these two steps add the identity hashes of
        // the wrapper objects, not of the delegates they point to.
        result = (result + (clipStateDelegate != null ? clipStateDelegate.hashCode() : 0)) * 31;
        result = (result + (matchupDelegate != null ? matchupDelegate.hashCode() : 0)) * 31;
        result = (result + (clipBroadcastReceiver != null ? clipBroadcastReceiver.hashCode() : 0)) * 31;
        result = (result + (exploreByTouchHelper != null ? exploreByTouchHelper.hashCode() : 0)) * 31;
        result = (result + (actionAreas != null ? actionAreas.hashCode() : 0)) * 31;
        // debug is always false here, so this step only multiplies by 31.
        result = (result + (debug ? 1 : 0)) * 31;
        result = HashUtil.addInt(debugPaintColor, result, 31);
        result = (result + (debugPaintStyle != null ? debugPaintStyle.hashCode() : 0)) * 31;
        result = HashCodeUtil.addFloat(debugPaintStrokeWidth, result, 31);
        result = HashUtil.addInt(debugPaintFlags, result, 31);
        result = HashCodeUtil.addFloat(debugPaintTextSize, result, 31);
        result = HashCodeUtil.addFloat(debugSingleTapX, result, 31);
        result = HashCodeUtil.addFloat(debugSingleTapY, result, 31);
        result = (result + (debugPaint != null ? debugPaint.hashCode() : 0)) * 31;
        result = HashCodeUtil.addFloat(badgeInset, result, 31);
        result = HashUtil.addInt(maxBadgeOpacity, result, 31);
        // Integer.hashCode of an int is the int itself, so the fixed 64 is added to the result.
        return Integer.hashCode(minBadgeOpacity) + result;
    }

    /**
     * Builds one string listing the fields in equals order. The array is printed by content
     * through Arrays.toString, and itemAttributes is written as a literal null. The final value
     * and the closing parenthesis are handed to StringBuilderHelper.appendAndBuild.
     */
    @Override
    public final String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("StorefrontImageViewModel(screenRect=")
                .append(screenRect).append(", viewRect=").append(viewRect)
                .append(", gestureDetector=").append(gestureDetector).append(", areaListeners=").append(areaListeners)
                .append(", locationOnScreen=").append(Arrays.toString(locationOnScreen))
                .append(", areaTargetRect=").append(areaTargetRect)
                .append(", accessibilityAreaTargetRect=").append(accessibilityAreaTargetRect)
                .append(", sources=").append(sources).append(", currentSource=").append(currentSource)
                .append(", zoomScale=").append(zoomScale).append(", imageUrl=").append(imageUrl)
                .append(", imageWidth=").append(imageWidth).append(", imageHeight=").append(imageHeight)
                .append(", itemAttributes=null, clipStateDelegate=").append(clipStateDelegate)
                .append(", matchupDelegate=").append(matchupDelegate)
                .append(", clipBroadcastReciever=").append(clipBroadcastReceiver)
                .append(", exploreByTouchHelper=").append(exploreByTouchHelper)
                .append(", actionAreas=").append(actionAreas).append(", debug=").append(debug)
                .append(", debugPaintColor=").append(debugPaintColor)
                .append(", debugPaintStyle=").append(debugPaintStyle)
                .append(", debugPaintStrokeWidth=").append(debugPaintStrokeWidth)
                .append(", debugPaintFlags=").append(debugPaintFlags)
                .append(", debugPaintTextSize=").append(debugPaintTextSize)
                .append(", debugSingleTapX=").append(debugSingleTapX)
                .append(", debugSingleTapY=").append(debugSingleTapY).append(", debugPaint=").append(debugPaint)
                .append(", badgeInset=").append(badgeInset).append(", maxBadgeOpacity=").append(maxBadgeOpacity)
                .append(", minBadgeOpacity="), minBadgeOpacity, ")");
    }
}
