/*
 * Holds one friend or profile entry parsed from a Graph JSON object: its id and name, plus a
 * large-size picture URL derived from the id. Equality and the hash both cover all three fields,
 * so two entries with the same id but different names are not equal.
 */
package com.zallero.facebook;

import org.json.JSONObject;

public class FacebookUser {
    private String id;
    private String name;
    private String pictureUrl;

    public FacebookUser(JSONObject jsonObject) {
        if (jsonObject == null) {
            throw new IllegalArgumentException("Must provide a valid json object");
        }
        id = jsonObject.optString("id");
        name = jsonObject.optString("name");
        if (id == null) {
            throw new IllegalArgumentException("JSON must contains valid user id");
        }
        pictureUrl = String.format("https://graph.facebook.com/%s/picture?type=large", id);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else if (o instanceof FacebookUser) {
            FacebookUser u = (FacebookUser) o;
            // The picture URL is compared only when the id and name already match.
            result = getId().equals(u.getId()) && getName().equals(u.getName());
            if (result) {
                result = getPictureUrl() != null ? getPictureUrl().equals(u.getPictureUrl()) : u.getPictureUrl() == null;
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, each step multiplied by 31, so equal users
        // hash alike.
        int result = getId().hashCode();
        result = 31 * result + getName().hashCode();
        result = 31 * result + (getPictureUrl() != null ? getPictureUrl().hashCode() : 0);
        return result;
    }
}
