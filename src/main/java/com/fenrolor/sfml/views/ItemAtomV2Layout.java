/*
 * Holds badge drawers and a border-drawer holder for a storefront item cell, and after each layout
 * pass copies the edges of the item image child and of the text-views container into two
 * rectangles. Both rectangles are refreshed only while at least one badge drawer is set, so they
 * stay all zero until then.
 */
package com.fenrolor.sfml.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import borders.BorderStyle;

import com.eldenex.android.R;

import app.layout.BadgeDrawer;
import app.layout.LayoutHelperHolder;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemAtomV2Layout extends ConstraintLayout {

    /**
     * Not final, because setBadgeDrawers swaps in the caller's list, and getBadgeDrawers hands out
     * this same list rather than a copy.
     */
    public ArrayList<BadgeDrawer> badgeDrawers;
    public LayoutHelperHolder borderDrawer;
    public final RectF textRect;
    public final RectF borderRect;

    public ItemAtomV2Layout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.badgeDrawers = new ArrayList<>();
        this.borderRect = new RectF();
        this.textRect = new RectF();
    }

    @Override // android.view.ViewGroup
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Iterator<BadgeDrawer> iterator = this.badgeDrawers.iterator();
        // The first badge drawer is only checked for null (getClass); the badges leave nothing for this
        // view to draw.
        if (iterator.hasNext()) {
            iterator.next().getClass();
        }
    }

    public final ArrayList<BadgeDrawer> getBadgeDrawers() {
        return this.badgeDrawers;
    }

    public final LayoutHelperHolder getBorderDrawer() {
        return this.borderDrawer;
    }

    public final BorderStyle getBorderStyle() {
        return null;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // With an empty drawer list the bounds capture is skipped, and both rectangles keep
        // whatever values they last held.
        ArrayList<BadgeDrawer> badgeDrawers = this.badgeDrawers;
        if (badgeDrawers.isEmpty()) {
            return;
        }
        StorefrontImageView storefrontImageView = (StorefrontImageView) findViewById(R.id.item_cell_image);
        // The edges come from getLeft/getTop/getRight/getBottom, which are relative to the image
        // view's own parent. If the id is not found, borderRect keeps its old values.
        if (storefrontImageView != null) {
            this.borderRect.left = storefrontImageView.getLeft();
            this.borderRect.top = storefrontImageView.getTop();
            this.borderRect.right = storefrontImageView.getRight();
            this.borderRect.bottom = storefrontImageView.getBottom();
        }
        // The same capture runs for the text container; the cast throws if that id belongs to a
        // view that is not a ConstraintLayout.
        ConstraintLayout view = (ConstraintLayout) findViewById(R.id.item_atom_text_views);
        if (view != null) {
            this.textRect.left = view.getLeft();
            this.textRect.top = view.getTop();
            this.textRect.right = view.getRight();
            this.textRect.bottom = view.getBottom();
        }
    }

    public final void setBadgeDrawers(ArrayList<BadgeDrawer> arrayList) {
        this.badgeDrawers = arrayList;
    }

    public final void setBorderDrawer(LayoutHelperHolder layoutHelperHolder) {
        this.borderDrawer = layoutHelperHolder;
    }

    public final void setBorderStyle(BorderStyle borderStyle) {
        new LayoutHelperHolder();
        throw null;
    }
}
