package com.evtemex.www.ui;

/**
 * Receives the moves of a dragged list item.
 */
public interface ItemMoveListener {

    void onItemMove(int fromPosition, int toPosition);
}
