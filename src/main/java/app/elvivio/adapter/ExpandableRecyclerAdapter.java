/*
 * Adapts groups with child rows into one flat RecyclerView list, using ExpandableList to map each
 * flat position to a group index, a child index and a view type. View type 2 builds group header
 * holders, which are given this adapter as their group-click listener. View type 1 builds
 * prescription child rows. onGroupClick flips a group's expanded flag in expansionState's list and
 * tells that state's adapter which rows to redraw, insert or remove. The count, view types and
 * binding read expandableItems, while clicks toggle expansionState.expansionList, so both must
 * hold the same groups for the row count to follow clicks. Binding casts this adapter to
 * ElviVioAdapter and each group to ElviVioNew.
 */
package app.elvivio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BonusCashRowBinding;
import app.binding.PrescriptionItemBinding;

import com.thoughtbot.expandablerecyclerview.models.ExpandableList;
import com.eldenex.android.R;
import com.eldenex.core.pharmacy.model.ElviVioNew;
import com.eldenex.core.pharmacy.model.RxHistorychild;
import com.eldenex.core.refill.RefillData;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import app.email.DateFormats;

import recycler.ChildViewHolder;
import recycler.GroupViewHolder;

import com.thoughtbot.expandablerecyclerview.listeners.ExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;

import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.refill.rx.ExpandCollapseSection;
import app.refill.rx.IndexedClickListener;
import app.refill.rx.ElviVioAdapter;
import app.refill.rx.RxNumberViewHolder;
import app.refill.rx.TracingClickListener;

import text.StringFormatter;

import text.StringHelper;

public abstract class ExpandableRecyclerAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder> extends RecyclerView.Adapter implements ExpandCollapseListener, OnGroupClickListener {

    /**
     * Source of the item count, the view types and the data for binding; every flat position is
     * resolved against its groups.
     */
    public ExpandableList expandableItems;

    /**
     * Holds the list whose expanded flags clicks toggle and the listener to notify; that listener
     * must be an ExpandableRecyclerAdapter, or the cast in onGroupClick fails.
     */
    public ExpandableListState expansionState;

    /**
     * Optional extra listener, told about each group click before any state changes; null is
     * allowed.
     */
    public OnGroupClickListener expandListener;

    // Flips the clicked group's expanded state and notifies the adapter; returns the previous state.
    @Override
    public final boolean onGroupClick(int flatPos) {
        int childCount = 0;
        OnGroupClickListener clickListener = expandListener;
        if (clickListener != null) {
            clickListener.onGroupClick(flatPos);
        }
        ExpandableListState expandableListState = expansionState;
        ExpandableList expansionList = expandableListState.expansionList;
        // Converts the flat adapter position into a group index, so clicks on any row of a group
        // act on that group.
        ExpandableListPosition position = expansionList.getUnflattenedPosition(flatPos);
        boolean[] expanded = expansionList.expandedGroupIndexes;
        int groupIndex = position.groupPos;
        boolean wasExpanded = expanded[groupIndex];
        Object groups = expansionList.groups;
        ExpandCollapseListener listener = expandableListState.adapter;
        if (wasExpanded) {
            expanded[groupIndex] = false;
            if (listener != null) {
                int groupFlatPos = 0;
                // The header's flat position is the sum of visible rows in earlier groups, which
                // the flag change above cannot affect. For example, a collapsed group with 3
                // children (1 row) and then an expanded group with 2 children (3 rows) put the
                // third group's header at 4 and its first child at 5.
                for (int i = 0; i < groupIndex; i++) {
                    groupFlatPos += expansionList.numberOfVisibleItemsInGroup(i);
                }
                int firstChildPos = groupFlatPos + 1;
                // A group with null items counts as 0 children, so only its header is refreshed.
                List list = ((ExpandableGroup) ((List) groups).get(position.groupPos)).items;
                if (list != null) {
                    childCount = list.size();
                }
                RecyclerView.Adapter adapter = (ExpandableRecyclerAdapter) listener;
                // The header is redrawn so it shows the new state, and then exactly childCount
                // rows right after it are removed.
                adapter.notifyItemChanged(groupFlatPos);
                if (childCount > 0) {
                    adapter.notifyItemRangeRemoved(firstChildPos, childCount);
                }
            }
        } else {
            expanded[groupIndex] = true;
            if (listener != null) {
                int groupFlatPos = 0;
                for (int i = 0; i < groupIndex; i++) {
                    groupFlatPos += expansionList.numberOfVisibleItemsInGroup(i);
                }
                int firstChildPos = groupFlatPos + 1;
                List list = ((ExpandableGroup) ((List) groups).get(position.groupPos)).items;
                if (list != null) {
                    childCount = list.size();
                }
                RecyclerView.Adapter adapter = (ExpandableRecyclerAdapter) listener;
                adapter.notifyItemChanged(groupFlatPos);
                if (childCount > 0) {
                    // Inserts as many rows as the group has children, mirroring the removal branch
                    // so the adapter's count stays matched to the list.
                    adapter.notifyItemRangeInserted(firstChildPos, childCount);
                }
            }
        }
        // Returns the state before the click, so true means this click collapsed the group.
        return wasExpanded;
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        // Per group, the library counts 1 for a collapsed group and 1 plus its children for an
        // expanded one, so two groups with 3 children each, one expanded, give 5.
        for (int i = 0; i < this.expandableItems.groups.size(); i++) {
            count += this.expandableItems.numberOfVisibleItemsInGroup(i);
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        // The type is 1 for a child row and 2 for a group header, matching the branches in
        // onCreateViewHolder and onBindViewHolder.
        return this.expandableItems.getUnflattenedPosition(position).type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpandableList items = this.expandableItems;
        ExpandableListPosition listPosition = items.getUnflattenedPosition(position);
        ExpandableGroup expandableGroup = (ExpandableGroup) items.groups.get(listPosition.groupPos);
        int viewType = listPosition.type;
        // Types other than 1 and 2 fall through and bind nothing.
        if (viewType != 1) {
            if (viewType == 2) {
                GroupViewHolder groupHolder = (GroupViewHolder) holder;
                // These casts assume this adapter is an ElviVioAdapter; any other subclass
                // throws ClassCastException here.
                ElviVioAdapter elviVioAdapter = (ElviVioAdapter) this;
                ExpandCollapseSection expandCollapseSection = (ExpandCollapseSection) groupHolder;
                ElviVioNew elviVioNew = (ElviVioNew) expandableGroup;
                // childCount on the adapter is overwritten by every header bind, so it reflects
                // the most recently bound group.
                elviVioAdapter.childCount = elviVioNew.items.size();
                List list = elviVioNew.items;
                Iterator it = list.iterator();
                String title = "";
                // The header title is built by passing the running title, a space and "Rx # n" for
                // each child to StringFormatter.format; a null child contributes "Rx # null".
                while (it.hasNext()) {
                    RxHistorychild rxHistorychild = (RxHistorychild) it.next();
                    String rxNumber;
                    if (rxHistorychild != null) {
                        rxNumber = Long.valueOf(rxHistorychild.rxNumber).toString();
                    } else {
                        rxNumber = null;
                    }
                    title = StringFormatter.format(title, " ", String.format("Rx # %s", Arrays.copyOf(new Object[]{rxNumber}, 1)));
                }
                // The group's own title is used only when the built title is empty, for example
                // when the group has no children.
                if (title.length() <= 0) {
                    title = elviVioNew.title;
                }
                int size = elviVioAdapter.childCount;
                BonusCashRowBinding bonusCashRowBinding = expandCollapseSection.getBindingOrNull();
                TextView textView = null;
                if (bonusCashRowBinding != null) {
                    textView = bonusCashRowBinding.medicineSize;
                }
                if (textView != null) {
                    textView.setText(String.valueOf(size));
                }
                TextView textView2 = bonusCashRowBinding != null ? bonusCashRowBinding.medicShort : null;
                if (textView2 != null) {
                    textView2.setText(title);
                }
                ExpandableList expansionList = this.expansionState.expansionList;
                // The group must be present in expansionState's list; indexOf would return -1
                // otherwise, and indexing the flags with it throws.
                int indexOf = expansionList.groups.indexOf(expandableGroup);
                // Holders are recycled, so the attach or detach hook is chosen again on every bind
                // from the group's current expanded flag.
                if (expansionList.expandedGroupIndexes[indexOf]) {
                    groupHolder.onViewAttached();
                } else {
                    groupHolder.onViewDetached();
                }
            }
            return;
        }
        ChildViewHolder childHolder = (ChildViewHolder) holder;
        int childIndex = listPosition.childPos;
        ElviVioAdapter elviVioAdapter = (ElviVioAdapter) this;
        RxNumberViewHolder rxNumberViewHolder = (RxNumberViewHolder) childHolder;
        ElviVioNew elviVioNew = (ElviVioNew) expandableGroup;
        List<RxHistorychild> children = elviVioNew.items;
        // childPos indexes the group's own children, not the flat list.
        RxHistorychild rxHistorychild = children.get(childIndex);
        PrescriptionItemBinding prescriptionItemBinding = rxNumberViewHolder.binding;
        if (rxHistorychild != null) {
            ArrayList<RxHistorychild> arrayList = elviVioAdapter.elviVioChildren;
            arrayList.add(rxHistorychild);
            RefillData refillData = elviVioAdapter.refillData;
            // Reads happen at childIndex in the group's own children, so the row shows the child
            // bound at this position.
            arrayList = new ArrayList<>(children);
            // The row's text is set only when refill data exists and the index is within the
            // copied children; otherwise the row keeps what a recycled holder last showed.
            if (refillData != null && childIndex <= arrayList.size() - 1) {
                Date date = arrayList.get(childIndex).getLastRefillDate();
                long rxNumber = arrayList.get(childIndex).rxNumber;
                String medicName = arrayList.get(childIndex).getMedicineName();
                View extraView = prescriptionItemBinding != null ? prescriptionItemBinding.refillName : null;
                if (extraView != null) {
                    // 8 is View.GONE, so the extra name line is removed from the layout, not just
                    // hidden.
                    extraView.setVisibility(8);
                }
                // Any transferName other than the empty string, null included, replaces the
                // medicine name with the holder's transfer label, ": " and that name.
                if (!"".equals(refillData.transferName)) {
                    TextView nameText = prescriptionItemBinding != null ? prescriptionItemBinding.medicineName : null;
                    if (nameText != null) {
                        nameText.setText(rxNumberViewHolder.transferLabel + ": " + refillData.transferName);
                    }
                } else {
                    TextView nameText = prescriptionItemBinding != null ? prescriptionItemBinding.medicineName : null;
                    if (nameText != null) {
                        nameText.setText(medicName);
                    }
                }
                // The refill line shows only for a non-null date whose text is non-empty;
                // otherwise it is removed with View.GONE.
                if (date != null && !"".equals(date.toString())) {
                    SimpleDateFormat simpleDateFormat = DateFormats.sharedFormat;
                    // The "MMMM" pattern is applied to the shared formatter itself, so it stays
                    // set for any later user of that instance.
                    simpleDateFormat.applyPattern("MMMM");
                    String lastRefilled = StringFormatter.format(simpleDateFormat.format(date), " ", DateFormats.formatDate(date));
                    TextView lastRefillText = prescriptionItemBinding != null ? prescriptionItemBinding.refillDate : null;
                    if (lastRefillText != null) {
                        lastRefillText.setVisibility(View.VISIBLE);
                        String format = String.format("Last Refilled on %s", Arrays.copyOf(new Object[]{lastRefilled}, 1));
                        lastRefillText.setText(format);
                    }
                } else {
                    View lastRefillText = prescriptionItemBinding != null ? prescriptionItemBinding.refillDate : null;
                    if (lastRefillText != null) {
                        lastRefillText.setVisibility(8);
                    }
                }
                TextView rxNumberText = prescriptionItemBinding != null ? prescriptionItemBinding.rxName : null;
                if (rxNumberText != null) {
                    // The number is always shown in the form "Rx # 12345", built from the child's
                    // numeric rxNumber.
                    String format2 = String.format("Rx # %s", Arrays.copyOf(new Object[]{String.valueOf(rxNumber)}, 1));
                    rxNumberText.setText(format2);
                }
                // A tracing click listener is set on the whole row only when StringHelper.matches
                // reports the medicine name against "Rx #".
                if (StringHelper.matches(medicName, "Rx #", false)) {
                    View.OnClickListener tracingClickListener = new TracingClickListener();
                    rxNumberViewHolder.itemView.setOnClickListener(tracingClickListener);
                }
            }
        }
        // Only the final child of its group is marked last, for example the child at index 2 of
        // three.
        if (childIndex == children.size() - 1) {
            rxNumberViewHolder.setLast(true);
        } else {
            rxNumberViewHolder.setLast(false);
        }
        if (prescriptionItemBinding != null) {
            View actionView = prescriptionItemBinding.deleteIcon;
            if (actionView != null) {
                // The delete listener gets the child's index within its group, not the flat
                // adapter position.
                actionView.setOnClickListener(new IndexedClickListener(elviVioAdapter, childIndex));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 inflates rx_parent_view and makes its root the click target of the new section,
        // so tapping anywhere on the header reaches the section.
        if (viewType != 1) {
            if (viewType == 2) {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.rx_parent_view, parent, false);
                BonusCashRowBinding parentViewBinding = BonusCashRowBinding.bind(inflate);
                View root = parentViewBinding.root;
                ExpandCollapseSection expandCollapseSection = new ExpandCollapseSection(root);
                root.setOnClickListener(expandCollapseSection);
                expandCollapseSection.setBindingOrNull(BonusCashRowBinding.bind(root));
                expandCollapseSection.expandListener = this;
                return expandCollapseSection;
            }
            // Any view type other than 1 or 2 is rejected here.
            throw new IllegalArgumentException("viewType is not valid");
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_review_rx, parent, false);
        RxNumberViewHolder rxNumberViewHolder = new RxNumberViewHolder(view);
        rxNumberViewHolder.binding = PrescriptionItemBinding.bind(view);
        // The transfer label is read from resources once per holder, at creation, and reused on
        // every bind.
        rxNumberViewHolder.transferLabel = view.getResources().getString(R.string.rx_transfer_name);
        return rxNumberViewHolder;
    }
}
