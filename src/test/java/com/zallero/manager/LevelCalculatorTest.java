/*
 * Checks the experience curve: the cost of each level from expForLevel, the running total from
 * totalExpForLevel, and the level that levelForExp gives for an amount of experience.
 */
package com.zallero.manager;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LevelCalculatorTest {

    @Test
    public void levelsNeed100Then300ThenTwoHundredMorePerLevelUpTo2000() {
        assertEquals(100, LevelCalculator.expForLevel(1));
        assertEquals(300, LevelCalculator.expForLevel(2));
        assertEquals(500, LevelCalculator.expForLevel(3));
        // Adding 200 per level from 300 would give 1900 at level 10 and 2100 at level 11, so these
        // two checks show the cost stops at 2000.
        assertEquals(2000, LevelCalculator.expForLevel(11));
        assertEquals(2000, LevelCalculator.expForLevel(30));
        // 400 is 100 for level 1 plus 300 for level 2, the sum of expForLevel over the levels up
        // to 2.
        assertEquals(400, LevelCalculator.totalExpForLevel(2));
    }

    @Test
    public void aLevelIsReachedWhenItsTotalIsMet() {
        assertEquals(1, LevelCalculator.levelForExp(0));
        assertEquals(1, LevelCalculator.levelForExp(99));
        assertEquals(2, LevelCalculator.levelForExp(100));
        assertEquals(2, LevelCalculator.levelForExp(399));
        assertEquals(3, LevelCalculator.levelForExp(400));
    }
}
