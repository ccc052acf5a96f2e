/*
 * Holds a user's level, experience total and per-action counters as Gson-mapped fields, and turns
 * the level and experience into a progress fraction using LevelCalculator. The level is treated as
 * at least 1 wherever it is read, but only getLevelBaseExp writes the clamped value back to the
 * stored field. equals compares all eight fields directly.
 */
package com.zallero.user;

import com.google.gson.annotations.SerializedName;
import com.zallero.manager.LevelCalculator;

/**
 * Define user level and experience info, related functionalities.
 */
public class UserExp {
    @SerializedName("level")
    private int level = 1;

    @SerializedName("exp")
    private int exp;

    @SerializedName("downloads")
    private int downloads;

    @SerializedName("shares")
    private int shares;

    @SerializedName("searches")
    private int searches;

    @SerializedName("tags")
    private int tags;

    @SerializedName("gems")
    private int gems;

    @SerializedName("views")
    private int views;

    public UserExp(int level, int exp,
                   int downloads, int shares,
                   int searches, int tags, int gems, int views) {
        this.level = level;
        this.exp = exp;
        this.downloads = downloads;
        this.shares = shares;
        this.searches = searches;
        this.tags = tags;
        this.gems = gems;
        this.views = views;
    }

    /**
     * As a side effect, it raises a stored level below 1 to 1. It then returns LevelCalculator's
     * total for that clamped level.
     */
    public float getLevelBaseExp() {
        if (level < 1) {
            level = 1;
        }
        return LevelCalculator.totalExpForLevel(getLevel());
    }

    /**
     * Example at level 3: progress is (exp minus totalExpForLevel(2)) divided by expForLevel(3).
     * If those give 100 and 50 and exp is 125, the result is 0.5. At level 1 it is exp divided by
     * totalExpForLevel(1), so exp 20 over 40 gives 0.5. The division is in float, so a zero
     * denominator yields Infinity or NaN instead of throwing.
     */
    public float getLevelProgress() {
        // This local shadows the field and holds the clamped value, so a stored 0 or a negative
        // level takes the level-1 branch.
        int level = getLevel();
        float progress;
        if (level > 1) {
            float baseExp = LevelCalculator.totalExpForLevel(level - 1);
            float totalExp = LevelCalculator.expForLevel(level);
            progress = (getExp() - baseExp) / totalExp;
        } else {
            float totalExp = getLevelBaseExp();
            progress = getExp() / totalExp;
        }
        return progress;
    }

    public int getLevel() {
        // Clamps on read without changing the field. A stored level of -2 reads as 1.
        return level >= 1 ? level : 1;
    }

    public int getExp() {
        return exp;
    }

    public int getDownloads() {
        return downloads;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (this == o) {
            result = true;
        } else if (o == null || getClass() != o.getClass()) {
            result = false;
        } else {
            UserExp that = (UserExp) o;
            // Compares the raw level field, while hashCode uses the clamped getLevel.
            if (level != that.level) {
                result = false;
            } else if (exp != that.exp) {
                result = false;
            } else if (downloads != that.downloads) {
                result = false;
            } else if (shares != that.shares) {
                result = false;
            } else if (searches != that.searches) {
                result = false;
            } else if (tags != that.tags) {
                result = false;
            } else if (gems != that.gems) {
                result = false;
            } else if (views != that.views) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    public int getShares() {
        return shares;
    }

    public int getSearches() {
        return searches;
    }

    public int getTags() {
        return tags;
    }

    @Override
    public int hashCode() {
        // Folds all eight counters with the multiplier 31, in the same order as the fields are
        // declared.
        int result = getLevel();
        result = 31 * result + getExp();
        result = 31 * result + getDownloads();
        result = 31 * result + getShares();
        result = 31 * result + getSearches();
        result = 31 * result + getTags();
        result = 31 * result + getGems();
        result = 31 * result + getViews();
        return result;
    }

    public int getGems() {
        return gems;
    }

    public int getViews() {
        return views;
    }

    @Override
    public String toString() {
        // Labels exp as points and each counter with a Count suffix.
        return "UserExp{" +
                ", level=" + level +
                ", points=" + exp +
                ", downloadCount=" + downloads +
                ", shareCount=" + shares +
                ", searchCount=" + searches +
                ", tagCount=" + tags +
                ", gemCount=" + gems +
                ", viewCount=" + views +
                '}';
    }
}
