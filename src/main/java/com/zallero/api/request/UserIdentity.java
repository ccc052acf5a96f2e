/*
 * JSON-serializable pair of account type and user id, with value equality over both fields and an
 * ordering by hash code.
 */
package com.zallero.api.request;

import com.google.gson.annotations.SerializedName;

public class UserIdentity implements Comparable {
    @SerializedName("utype")
    private int userType;

    @SerializedName("uid")
    private String userId;

    public UserIdentity(int userType, String userId) {
        this.userType = userType;
        this.userId = userId;
    }

    /**
     * Compares hashCode values only: hashes 12 and 7 give 1, 7 and 12 give -1, and equal hashes
     * give 0.
     */
    public int compareByHash (UserIdentity o) {
        if (hashCode() > o.hashCode()) {
            return 1;
        } else if (hashCode() == o.hashCode()) {
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public int compareTo(Object another) {
        // Throws ClassCastException when given anything that is not a UserIdentity.
        return compareByHash((UserIdentity) another);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserIdentity)) return false;

        UserIdentity that = (UserIdentity) o;

        if (userType != that.userType) return false;
        if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Example: type 1 with a null id hashes to 31 * 1 + 0 = 31.
        int result = userType;
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        return result;
    }
}
