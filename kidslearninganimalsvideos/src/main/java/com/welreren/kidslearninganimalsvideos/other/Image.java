/*
 * Holder of a grid item's two strings, each null until set; StartActivity fills them and
 * GridAdapter reads them.
 */
package com.welreren.kidslearninganimalsvideos.other;

/**
 * One picture of the grid: its name and the path Glide loads it from.
 */
public class Image {
    private String name, path;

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
}
