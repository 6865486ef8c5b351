/*
 * Callbacks from CustomTimer, one per remaining second and one when it reaches zero.
 */
package cn.melleria.app.pkb.pages.utility.util;

public interface CustomTimerListener {
    void startCustomTimerAction(int currentTimer);
    void endCustomTimerAction();
}
