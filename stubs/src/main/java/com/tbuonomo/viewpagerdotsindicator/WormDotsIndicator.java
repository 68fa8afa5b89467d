// Stand-in for the dotsindicator library (com.tbuonomo:dotsindicator), which the registries here serve only as a
// pom without its Android archive: the "worm" dots of the home pagers, drawn like DotsIndicator's dots.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;

public class WormDotsIndicator extends DotsIndicator {
    public WormDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
