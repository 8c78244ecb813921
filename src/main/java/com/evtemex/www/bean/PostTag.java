package com.evtemex.www.bean;

//标签Bean
public class PostTag {
    int style;
    /**
     * All values are plain ints plus the content String. Setters store them unchecked, so any
     * range on position, style or level is up to callers.
     */
    int left;
    int top;
    int level;
    String content;

    public String getContent() {
        return content;
    }

    public int getLeft() {
        return left;
    }

    public int getLevel() {
        return level;
    }

    public int getStyle() {
        return style;
    }

    public int getTop() {
        return top;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
