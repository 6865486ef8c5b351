package com.prisatro.basefoundation.utility;

/**
 * Reports which button of an ActionSheetDialog (index + 1000) or AlertViewDialog (index + 2000)
 * was pressed.
 */
public interface ButtonClickListener {
    void buttonSelectClick(int buttonTag);
}
