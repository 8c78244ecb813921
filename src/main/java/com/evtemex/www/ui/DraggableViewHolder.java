package com.evtemex.www.ui;

/**
 * A list holder that changes its look while it is dragged.
 */
public interface DraggableViewHolder {

    /** Called when a drag picks the item up. */
    void onItemSelected();

    /** Called when the item is let go. */
    void onItemClear();
}
