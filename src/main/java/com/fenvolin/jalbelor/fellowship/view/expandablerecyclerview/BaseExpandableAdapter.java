/*
 * Keeps the caller's group list as given and a separate set of expanded groups, and derives every
 * adapter position by walking the groups in order. locate maps a position to a group index and a
 * child index, and positionOf does the reverse for a group row. getItemCount sums the same walk,
 * so the three agree only while the list and the set change together with a matching notify.
 */
package com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.listeners.ExpandableGroupListener;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.model.ExpandableGroup;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.models.ChildListItem;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.models.GroupListItem;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.viewholders.CheckableChildViewHolder;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * A list of groups, each a group row followed, while it is expanded, by one checkable row per
 * child. A tap on a group row expands or collapses it; a child's check is written to its group.
 */
public abstract class BaseExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed on to the subclass's create methods as viewType; getItemViewType derives them from
     * locate.
     */
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    private final List<ExpandableGroup> groups;
    /**
     * Compared by identity, so two groups that are equal but distinct objects expand separately.
     */
    private final Set<GroupListItem> expanded = Collections.newSetFromMap(new IdentityHashMap<>());
    private ExpandableGroupListener groupListener;

    @SuppressWarnings("unchecked")
    public BaseExpandableAdapter(List groups) {
        this.groups = groups;
    }

    public abstract GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CheckableChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GroupViewHolder holder, int position, GroupListItem group);

    public abstract void onBindChildViewHolder(CheckableChildViewHolder holder, int position, ChildListItem group, int childIndex);

    public List getItems() {
        return groups;
    }

    public void setOnGroupExpandCollapseListener(ExpandableGroupListener listener) {
        this.groupListener = listener;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (ExpandableGroup group : groups) {
            // Each group adds its own row plus, only while expanded, one row per child. Groups of
            // 3 children (expanded), 2 (collapsed) and 1 (expanded) give 4 + 1 + 2 = 7.
            count += 1 + (expanded.contains(group) ? group.getItemCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            GroupViewHolder holder = onCreateGroupViewHolder(parent, viewType);
            // The click gives an adapter position, and locate turns it into the group index,
            // because a group's position moves as earlier groups expand.
            holder.setOnGroupClickListener(position -> toggleGroup(groups.get(locate(position)[0])));
            return holder;
        }
        CheckableChildViewHolder holder = onCreateChildViewHolder(parent, viewType);
        holder.setOnChildCheckListener(this::onChildCheck);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        ExpandableGroup group = groups.get(at[0]);
        if (at[1] < 0) {
            onBindGroupViewHolder((GroupViewHolder) holder, position, group);
        } else {
            ((CheckableChildViewHolder) holder).getCheckable().setChecked(group.isChildChecked(at[1]));
            onBindChildViewHolder((CheckableChildViewHolder) holder, position, group, at[1]);
        }
    }

    private void onChildCheck(View view, boolean checked, int position) {
        int[] at = locate(position);
        if (checked) {
            // The position is a child row's, so at[1] is the child's index within its group.
            groups.get(at[0]).checkChild(at[1]);
        } else {
            groups.get(at[0]).unCheckChild(at[1]);
        }
    }

    public boolean isGroupExpanded(GroupListItem group) {
        return expanded.contains(group);
    }

    public boolean isGroupExpanded(int position) {
        return expanded.contains(groups.get(locate(position)[0]));
    }

    public void toggleGroup(GroupListItem group) {
        int position = positionOf(group);
        // remove returns true only when the group was expanded, which picks collapse. The group
        // row's own position is the same either way, because positionOf counts only earlier
        // groups.
        if (expanded.remove(group)) {
            notifyItemRangeRemoved(position + 1, group.getItemCount());
            notifyItemChanged(position);
            if (groupListener != null) {
                groupListener.onGroupCollapsed(group);
            }
        } else {
            expanded.add(group);
            notifyItemRangeInserted(position + 1, group.getItemCount());
            notifyItemChanged(position);
            if (groupListener != null) {
                groupListener.onGroupExpanded(position, group);
            }
        }
    }

    /** The first group ("不限") was checked or unchecked: every other group's selection is cleared. */
    public void updateCheckState() {
        // Starts at 1, so the first group keeps its own selection; any row may change, hence the
        // full refresh.
        for (int i = 1; i < groups.size(); i++) {
            groups.get(i).clearSelections();
        }
        notifyDataSetChanged();
    }

    /** {group index, child index or -1} of an adapter position. */
    private int[] locate(int position) {
        for (int i = 0; i < groups.size(); i++) {
            // With the groups above, position 5 passes group 0 (5 - 4 = 1) and group 1 (1 - 1 =
            // 0), so it is group 2's own row, {2, -1}. Position 6 leaves 1 at group 2 and lands on
            // its child 0.
            if (position == 0) {
                return new int[]{i, -1};
            }
            int children = expanded.contains(groups.get(i)) ? groups.get(i).getItemCount() : 0;
            if (position <= children) {
                return new int[]{i, position - 1};
            }
            position -= children + 1;
        }
        throw new IndexOutOfBoundsException();
    }

    private int positionOf(GroupListItem group) {
        int position = 0;
        for (ExpandableGroup g : groups) {
            if (g == group) {
                return position;
            }
            position += 1 + (expanded.contains(g) ? g.getItemCount() : 0);
        }
        return -1;
    }
}
