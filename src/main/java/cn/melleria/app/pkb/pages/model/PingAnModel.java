package cn.melleria.app.pkb.pages.model;

/**
 * A tile of the Ping An menu: which screen it opens (mainTag), its icon resource and label.
 */
public class PingAnModel {

    private int mainTag; // 1 opens the apply form, 2 the form list
    private int iconId; // drawable resource id
    private String iconName;

    public PingAnModel() {
    }

    public int getMainTag() {
        return mainTag;
    }

    public void setMainTag(int mainTag) {
        this.mainTag = mainTag;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }
}
