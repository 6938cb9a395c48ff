package com.quaralia.ui.widget.menu;

/**
 * Told which item of a PopMenu was chosen.
 */
public interface PopMenuListener {

    void onClick(int itemIndex);
}
