// Replacement for the LuckyPanelView library (com.lwang.library), which is not available: one prize slot of the panel.
package com.lwang.library;

public class ItemDataBean {
    private String title;
    private String imageUrl;
    private int id;

    public ItemDataBean(String title, String imageUrl, int id) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
