package app.toolbar;

import android.os.Bundle;

import androidx.collection.SparseArrayCompat;
import androidx.compose.runtime.MutableState;
import androidx.navigation.e_2;
import androidx.navigation.j_2;
import androidx.navigation.l_2;

import graphics.VectorIcon;

import icons.NavigationIcons;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DestinationTitleListener implements e_2.b_2 {
    public final ToolbarContent $content;
    public final List $topLevelDestinations;

    public DestinationTitleListener(List list, ToolbarContent toolbarContent) {
        this.$topLevelDestinations = list;
        this.$content = toolbarContent;
    }

    @Override // androidx.navigation.e_2.b_2
    public final void I(e_2 controller, j_2 destination, Bundle bundle) {
        Integer num;
        Integer num2;
        CharSequence charSequence = destination.B;
        if (charSequence != null) {
            l_2 parent = destination.z;
            SparseArrayCompat<j_2> nodes;
            if (parent != null && (nodes = parent.J) != null) {
                num = nodes.size();
            } else {
                num = null;
            }
            // Throws NullPointerException when destination.z or its J is null.
            Intrinsics.checkNotNull(num);
            // With three nodes, for example, the title keeps its previous value.
            if (num.intValue() <= 1) {
                this.$content.title.setValue(charSequence.toString());
            }
        }
        MutableState<VectorIcon> mutableState = this.$content.navigationIcon;
        List list = this.$topLevelDestinations;
        // A top-level destination skips the node count and falls through to clear the icon.
        if (!list.contains(destination.F)) {
            l_2 parent2 = destination.z;
            SparseArrayCompat<j_2> nodes2;
            if (parent2 != null && (nodes2 = parent2.J) != null) {
                num2 = nodes2.size();
            } else {
                num2 = null;
            }
            Intrinsics.checkNotNull(num2);
            if (num2.intValue() > 1) {
                mutableState.setValue(NavigationIcons.back());
                // Returning keeps the back icon from being overwritten by the null below.
                return;
            }
        }
        mutableState.setValue(null);
    }
}
