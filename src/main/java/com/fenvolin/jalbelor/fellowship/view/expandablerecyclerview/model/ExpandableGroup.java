package com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.model;

import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.models.ChildListItem;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.models.GroupListItem;

import java.util.List;

/**
 * A group of checkable children, shown as one group row and, when expanded, one row per child.
 */
public abstract class ExpandableGroup implements GroupListItem, ChildListItem {

    @Override
    public abstract List<?> getItems();

    public abstract void checkChild(int childIndex);

    public abstract void unCheckChild(int childIndex);

    public abstract void clearSelections();
}
