/*
 * Mutable holder for one chapter entry: an int type plus position, title and content, all in
 * public fields. The one-argument constructor sets only type, which leaves title and content null
 * and position 0.
 */
package app.bean.download;

public class ChapterInfo {
    public int type;
    public int position;
    public String title;
    public String content;

    public ChapterInfo(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Position is the only field with a setter; title and content come from the three-argument
     * constructor or direct field access.
     */
    public void setPosition(int position) {
        this.position = position;
    }


    public ChapterInfo(int type, String title, String content) {
        this.type = type;
        this.title = title;
        this.content = content;
    }
}
