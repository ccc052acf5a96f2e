/*
 * Plain holder of one game's id, descriptions and image URLs.
 */
package com.zallero.gamediscovery.activities;

public class GameEntry {
    public String appId;
    public String description;
    public String imageUrl;
    public String thumbnailUrl;
    public String longDescription;
}
