/*
 * An immutable menu entry: a display name plus an icon drawable resource id. Note that the
 * constructor takes the name first.
 */
package com.evtelix.owner.data;

public class HomeMenuItemData {
    private int icon;
    private String name;

    public HomeMenuItemData(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
