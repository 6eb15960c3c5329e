/*
 * Gson target for one wallpaper item, holding only its image URL.
 */
package com.ralratix.god.entitys;

public class WallpaperEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
