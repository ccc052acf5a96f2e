package com.zallero.gamediscovery.activities;

/**
 * Plain data holder; fields are public, unchecked and may be null.
 */
public class GameEntry {
    public String category;
    public String id;
    public String name;
    public String url;
    public String iconUrl;
}
