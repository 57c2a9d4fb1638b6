/*
 * Plain holder for a title and content, set through setters; only the title can be read back.
 */
package com.gx.tjsq.model;

public class Notice {

    /**
     * 通知标题
     */
    private String title;

    /**
     * 通知内容
     */
    private String content;

    public String getTitle() {
        return title;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public void setContent(String content) {
        this.content = content;
    }

}
