/*
 * Describes one tab: selected and unselected icon drawables plus its title.
 */
package app.tab;

import androidx.annotation.DrawableRes;

public interface TabItem {
    @DrawableRes
    int getTabSelectedIcon();
    @DrawableRes
    int getTabUnselectedIcon();
    String getTabTitle();
}
