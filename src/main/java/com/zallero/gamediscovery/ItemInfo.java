/*
 * Holds one item's display data (name, label, rating, size, path and url), which is fixed at
 * construction, plus counters and state that are changed afterward through setters. copy() and
 * clone() build a fresh instance from the constructor fields and carry over count, total,
 * position, timestamp and enabled, so level starts again at 0. It implements Serializable, and
 * every field is a primitive or a String.
 */
package com.zallero.gamediscovery;

import java.io.Serializable;

public class ItemInfo implements Serializable{

    private int total;
    private int count;
    private int level;
    /**
     * -1 marks an item that has no position yet; a real position is set later through setPosition.
     */
    private int position = -1;
    private boolean enabled;
    private long timestamp;

    private String name;
    private String label;
    private float rating;
    private int size;
    private String path;
    private String url;

    public ItemInfo(String name, String label, float rating, int size, String path, String url) {
        this.name = name;
        this.label = label;
        this.rating = rating;
        this.size = size;
        this.path = path;
        this.url = url;
        this.level = 0;
    }

    /**
     * Creates a copy of this item; the level is not copied.
     *
     * @return ItemInfo
     */
    public ItemInfo copy() {
        ItemInfo info = new ItemInfo(name, label, rating, size, path, url);
        info.setCount(this.count);
        info.setTotal(this.total);
        info.setPosition(this.position);
        info.setTimestamp(this.timestamp);
        info.setEnabled(this.enabled);
        return info;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPosition() {
        return position;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public float getRating() {
        return rating;
    }

    public int getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public int getCount() {
        return count;
    }

    public int getTotal() {
        return total;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public Object clone() {
        // Returns a new object from copy() rather than calling super.clone(), so a clone also has
        // its level reset to 0.
        return copy();
    }

    @Override
    public String toString() {
        // The name alone is the text form; a null name returns null.
        return name;
    }
}
