package com.norlemex.troomtroomvideos.other;

/**
 * One row of data: an ad-id entry from the splash (id, name, path, category, link) or a picture of
 * the grid (name, path).
 */
public class Image {
    private String id, name, path, category, link;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
