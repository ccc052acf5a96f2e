/*
 * A Gson-mapped user record holding identity, experience info, gem and friend lists and three app
 * lists, plus a games list that is not serialized and is filled through setGames. Identity is the
 * guid alone, because equals and hashCode ignore every other field. copy and clone build a new
 * User from the core constructor fields, sharing the same list and UserExp references, and carry
 * createdMillis over.
 */
package com.zallero.user;

import com.google.gson.annotations.SerializedName;
import com.zallero.api.request.UserIdentity;
import com.zallero.gamediscovery.ItemInfo;

import java.util.ArrayList;
import java.util.List;

public class User {
    @SerializedName("guid")
    private String guid;

    @SerializedName("utype")
    private int type;

    @SerializedName("uid")
    private String uid;

    @SerializedName("name")
    private String name;

    @SerializedName("img_url")
    private String imgUrl;

    @SerializedName("exp_info")
    private UserExp expInfo;

    @SerializedName("gem_list")
    private List<String> gems = new ArrayList<>();

    @SerializedName("friend_list")
    private List<UserIdentity> friendList = new ArrayList<>();

    @SerializedName("created_millisec")
    private long createdMillis;

    @SerializedName("installed_apps")
    private List<String> installedApps = new ArrayList<>();

    @SerializedName("liked_apps")
    private List<String> likedApps = new ArrayList<>();

    @SerializedName("uninstalled_apps")
    private List<String> uninstalledApps = new ArrayList<>();

    /**
     * Transient, so Gson neither reads nor writes it. It stays null until setGames is called.
     */
    private transient List<ItemInfo> games = null;

    public User(AccountType accountType, String guid, String name, String imgUrl) {
        // Uses the guid as both guid and uid. It passes null for the experience info and both
        // lists, so getGems and getFriends return null for users built this way.
        this(guid, accountType.getValue(), guid, name, imgUrl, null, null, null);
    }

    public User(String guid, int type, String uid, String name, String imgUrl,
                UserExp expInfo, List<String> gems, List<UserIdentity> friendList) {
        this.guid = guid;
        this.type = type;
        this.uid = uid;
        this.name = name;
        this.imgUrl = imgUrl;
        this.expInfo = expInfo;
        // These assignments replace the empty-list defaults from the field initializers, including
        // with null.
        this.gems = gems;
        this.friendList = friendList;
        // Every construction sets this to 0. copy() then carries over the value Gson
        // read.
        this.createdMillis = 0;
    }

    /**
     * Carries over only the constructor fields and createdMillis. The copy's three app lists are
     * fresh empty lists, and its games list is null.
     */
    public User copy() {
        User copy = new User(guid, type, uid, name, imgUrl, expInfo, gems, friendList);
        copy.createdMillis = createdMillis;
        return copy;
    }

    public void setGames(List<ItemInfo> games) {
        this.games = games;
    }

    public String getGuid() {
        return guid;
    }

    public int getType() {
        return type;
    }

    /**
     * Does not call super.clone, so it needs no Cloneable and cannot throw
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        return this.copy();
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else if (!(o instanceof User)) {
            result = false;
        } else {
            User user = (User) o;
            // Both guids must be non-null, or getGuid().equals throws.
            result = getGuid().equals(user.getGuid());
        }
        return result;
    }

    public String getFirstName() {
        // For example, "Ana Maria Lopez" gives "Ana". A name without a space, or a null name, is
        // returned unchanged.
        return name != null && name.contains(" ") ? name.split(" ")[0] : name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public UserExp getExpInfo() {
        return expInfo;
    }

    @Override
    public int hashCode() {
        // Hashes only the guid so that it agrees with equals. A null guid throws here.
        return getGuid().hashCode();
    }

    public List<String> getGems() {
        return gems;
    }

    public List<UserIdentity> getFriends() {
        return friendList;
    }

    public long getCreatedMillis() {
        return createdMillis;
    }

    public List<ItemInfo> getGames() {
        return games;
    }

    @Override
    public String toString() {
        return "User{" +
                "guid='" + guid + '\'' +
                ", type=" + type +
                ", uid='" + uid + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
