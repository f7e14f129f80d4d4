package com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.models;

import java.util.List;

/**
 * The group that child rows belong to, with their checked states.
 */
public interface ChildListItem {
    List<?> getItems();

    int getItemCount();

    boolean isChildChecked(int childIndex);
}
