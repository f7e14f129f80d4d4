/*
 * Mutable model for one sort choice: a display name, an integer type that identifies it, and a
 * selected flag that the popup helper rewrites before each show.
 */
package com.fenvolin.jalbelor.fellowship.utils.sort;

public class SortOption {

    public String name;

    public int type;

    public boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
