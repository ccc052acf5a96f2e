package com.zallero.manager;

public class LevelCalculator {

  /**
   * Calculates experience needed for reaching current level.
   */
  public static int expForLevel(int level) {
    // 100 through level 1, then 200 more per level up to 2000: level 3 costs 500.
    if (level <= 1) return 100;
    return Math.min(2000, (level - 1) * 200 + 100);
  }

  /**
   * retrieves total experience needed for reaching {@param level}
   */
  public static int totalExpForLevel(int level) {
    if (level < 1) throw new IllegalArgumentException("level starts with 1");
    int exp = 0;
    do {
      exp += expForLevel(level);
      level--;
    } while (level > 0);

    return exp;
  }

  /**
   * retrieves the level reached with {@param curExp} experience
   */
  public static int levelForExp(int curExp) {
    // First level whose total exceeds curExp; 100 exp gives level 2.
    int level = 1;
    do {
      // total experience for level
      if (totalExpForLevel(level) > curExp) break;
      level++;
    } while (true);

    return level;
  }
}
