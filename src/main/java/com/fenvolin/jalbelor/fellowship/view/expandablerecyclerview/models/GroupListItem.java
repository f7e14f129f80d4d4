package com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.models;

/**
 * A group row of an expandable list.
 */
public interface GroupListItem {
    int getItemCount();
}
