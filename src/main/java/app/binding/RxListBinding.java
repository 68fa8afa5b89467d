package app.binding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Combines two nested bindings with a RecyclerView, as given by the caller.
 */
public final class RxListBinding {
    public final CarouselViewBinding rxList;
    public final ScrollListBinding scrollList;
    public final RecyclerView recyclerView;

    public RxListBinding(CarouselViewBinding rxList, ScrollListBinding scrollList, RecyclerView recyclerView) {
        this.rxList = rxList;
        this.scrollList = scrollList;
        this.recyclerView = recyclerView;
    }
}
