package com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.listeners;

import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.models.GroupListItem;

/**
 * Told when a group row opens (with its adapter position) or closes.
 */
public interface ExpandableGroupListener {
    void onGroupExpanded(int position, GroupListItem group);

    void onGroupCollapsed(GroupListItem group);
}
