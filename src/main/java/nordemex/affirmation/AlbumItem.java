/*
 * Holds a text, a subtitle and a cover drawable id, plus two class-wide string flags that record
 * which quote control was pressed last.
 */
package nordemex.affirmation;

/**
 * An album on the Albums screen (title, subtitle, cover) or a quote on trainer_main (text only).
 * The save and share flags are shared by all items: the pressed control sets one to "1" and
 * trainer_main resets it to "0" once the action is done.
 */
public class AlbumItem {
    /**
     * Static, so one value serves every item and every screen in the process; the shown adapter
     * code writes only "1" or "0".
     */
    private static String shareFlag = "0";
    private static String saveFlag = "0";

    private String text;
    private String subtitle;
    private int cover;

    /**
     * Leaves every field unset: the caller fills the text through setText, while subtitle stays
     * null and cover stays 0.
     */
    public AlbumItem() {
    }

    public AlbumItem(String title, String subtitle, int cover) {
        this.text = title;
        this.subtitle = subtitle;
        this.cover = cover;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getCover() {
        return cover;
    }

    public static String getShareFlag() {
        return shareFlag;
    }

    public static void setShareFlag(String flag) {
        shareFlag = flag;
    }

    public static String getSaveFlag() {
        return saveFlag;
    }

    public static void setSaveFlag(String flag) {
        saveFlag = flag;
    }
}
