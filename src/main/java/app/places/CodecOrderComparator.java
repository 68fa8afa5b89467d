/*
 * Comparator that ranks two entries by the class found at f().j on each: PreviewOutput ranks 0,
 * MediaCodec ranks 2, any other class ranks 1. It returns the difference of the ranks, so the sign
 * alone gives the order.
 */
package app.places;

import android.media.MediaCodec;

import androidx.camera.core.impl.a2_2;

import camera.PreviewOutput;

import java.util.Comparator;

public final class CodecOrderComparator implements Comparator {
    public final SurfaceOrderFlags enclosing;

    public CodecOrderComparator(SurfaceOrderFlags enclosing) {
        this.enclosing = enclosing;
    }

    // Preview outputs sort first, MediaCodec outputs last, everything else in between.
    @Override
    public final int compare(Object obj, Object obj2) {
        a2_2.f_2 first = (a2_2.f_2) obj;
        a2_2.f_2 second = (a2_2.f_2) obj2;
        Class firstClass = first.f().j;
        int secondPriority = 1;
        // Example: a PreviewOutput against a MediaCodec gives 0 - 2 = -2, so the preview sorts
        // first, and two entries of equal rank compare as 0.
        int firstPriority = firstClass == MediaCodec.class ? 2 : firstClass == PreviewOutput.class ? 0 : 1;
        Class secondClass = second.f().j;
        if (secondClass == MediaCodec.class) {
            secondPriority = 2;
        } else if (secondClass == PreviewOutput.class) {
            secondPriority = 0;
        }
        return firstPriority - secondPriority;
    }
}
