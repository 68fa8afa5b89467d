/*
 * Keeps badge drawers and a border-drawer holder for a storefront section whose content sits in a
 * LinearLayout child. After each layout pass it copies that child's edges into borderRect. The
 * drawer list is final, starts empty and has no setter here, so entries can only be added through
 * the public field.
 */
package com.fenrolor.sfml.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import borders.BorderStyle;

import com.eldenex.android.R;

import app.layout.BadgeDrawer;
import app.layout.LayoutHelperHolder;

import java.util.ArrayList;
import java.util.Iterator;

public final class StorefrontLinearLayoutView extends ConstraintLayout {

    public final ArrayList<BadgeDrawer> badgeDrawers;
    public LayoutHelperHolder borderDrawer;
    public final RectF borderRect;

    public StorefrontLinearLayoutView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.badgeDrawers = new ArrayList<>();
        this.borderRect = new RectF();
    }

    @Override // android.view.ViewGroup
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Each drawer is only touched to force a null check, and no badge is drawn over the
        // children.
        Iterator<BadgeDrawer> it = this.badgeDrawers.iterator();
        while (it.hasNext()) {
            BadgeDrawer next = it.next();
            next.getClass();
        }
    }

    public final LayoutHelperHolder getBorderDrawer() {
        return this.borderDrawer;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are captured only when drawers exist, so borderRect stays all zero until the
        // first drawer is added.
        ArrayList<BadgeDrawer> arrayList = this.badgeDrawers;
        if (arrayList.isEmpty()) {
            return;
        }
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linear_layout);
        // If linear_layout is missing, borderRect keeps its previous values. The edges are
        // measured relative to the linear layout's own parent.
        if (linearLayout != null) {
            this.borderRect.left = linearLayout.getLeft();
            this.borderRect.top = linearLayout.getTop();
            this.borderRect.right = linearLayout.getRight();
            this.borderRect.bottom = linearLayout.getBottom();
        }
    }

    public final void setBorderDrawer(LayoutHelperHolder layoutHelperHolder) {
        this.borderDrawer = layoutHelperHolder;
    }

    public final void setBorderStyle(BorderStyle borderStyle) {
        new LayoutHelperHolder();
        throw null;
    }
}
