/*
 * Holds four strings, each with a getter and setter. Nothing is checked or defaulted, so a field
 * that was never set reads back as null.
 */
package com.gx.tjsq.share;

/**
 * What a share sends: title, text, image URL and link.
 */
public class ShareContent {

    private String title;
    private String text;
    private String imageUrl;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
