/*
 * Extracts an app's description and screenshot URLs from page HTML using regular expressions whose
 * capturing group 1 holds the wanted text. Each lookup first tries the override patterns under a
 * per-kind lock, so it never sees a list half rebuilt by the matching setter. It falls back to the
 * built-in pattern lists only when the overrides yield nothing. Override sets arrive as
 * "index-pattern" strings that the setters place at their index in a null-padded list, so pattern
 * order follows the given indices and both finders skip unfilled null slots.
 */
package com.zallero.net;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GooglePlayHtmlParser implements AppPageParser {

    /**
     * Static and private with no other assignment, so every instance reports 1.
     */
    private static int version = 1;

    /**
     * Built-in description patterns, tried in order; they are never mutated after construction,
     * which is why reads of them take no lock.
     */
    private ArrayList<String> descriptionPatterns = new ArrayList<String>(Arrays.asList(
        "<h1 aria-label=\" Description \"></h1> <div class=\"show-more-content text-body\" itemprop=\"description\"> <div .*?>(.*?)<div class=\"show-more-end\"",
        "<div class=\"id-app-orig-desc\">(.*?)</div>"
    ));
    /**
     * Built-in screenshot patterns; group 1 captures the src attribute of each matching image tag.
     */
    private ArrayList<String> screenshotPatterns = new ArrayList<String>(Arrays.asList(
        "<img class=\"screenshot\" data-expand-to=\"[^\"]*\" src=\"([^\"]*)\" alt=\"[^\"]*\" title=\"[^\"]*\" itemprop=\"screenshot\"[^>]*>",
        "<img class=\"[^\"]*\" alt=\"[^\"]*\" data-expand-to=\"[^\"]*\" src=\"([^\"]*)\" itemprop=\"screenshot\">"
    ));

    /**
     * Rebuilt by the setters and read by the getters, always while holding the matching lock
     * below; null entries mark indices no override filled.
     */
    private ArrayList<String> descriptionOverrides = new ArrayList<String>();
    private ArrayList<String> screenshotOverrides = new ArrayList<String>();

    private Object descriptionLock = new Object();
    private Object screenshotLock = new Object();

    /**
     * Linear scan for the first '-'; for "12-ab-c" it gives 2, so the index prefix is "12" and the
     * pattern is "ab-c", later dashes included.
     */
    private int indexOfDash(String s){
        // Find the first occurrence of a dash
        // If the dash exists at index 0, then will return 0
        int n = s.length();
        for(int i = 0; i < n; ++i){
            if(s.charAt(i) == '-'){
                return i;
            }
        }
        return -1;
    }

    public int getVersion() {
        return version;
    }

    public String getDescription(String originalHtml) {
        String description;

        // Overrides take priority, and the lock keeps setDescriptionOverrides from clearing the
        // list while it is being iterated.
        synchronized (descriptionLock) {
            description = findFirstMatch(originalHtml, descriptionOverrides);
            if (description != null) {
                return description;
            }
        }

        // Do not need to synchronize as parsers don't change
        description = findFirstMatch(originalHtml, descriptionPatterns);
        // Gives an empty string rather than null when neither overrides nor built-ins match.
        return (description == null) ? "" : description;
    }

    public String findFirstMatch(String originalHtml, ArrayList<String> patternStrList) {
        // Loop through the patterns in the list.
        // Return the first match, or null if no match is found
        for (String patternStr : patternStrList) {
            if (patternStr == null) {
                continue;
            }
            // Compiled on every call with DOTALL so '.' spans newlines and a description can cover
            // multi-line HTML; each pattern needs a group 1 for the group(1) call below.
            Pattern pattern = Pattern.compile(patternStr,Pattern.DOTALL);
            Matcher matcher = pattern.matcher(originalHtml);
            if (matcher.find()) {
                // Only the first pattern that finds anything counts; later patterns are not tried.
                String str = new String(matcher.group(1));
                return str;
            }
        }
        return null;
    }

    public void setDescriptionOverrides(Set<String> descriptionOverrideSet) {
        // Entries have the form "<index>-<pattern>"; each pattern is stored at its index
        synchronized (descriptionLock) {
            descriptionOverrides.clear();
            // Pre-fills with nulls so set() can place an entry at any index below the set size; a
            // set of 3 gives slots 0 to 2.
            for (int i = 0; i < descriptionOverrideSet.size(); i++) {
                descriptionOverrides.add(null);
            }
            for (String descriptionOverride : descriptionOverrideSet) {
                int index = indexOfDash(descriptionOverride);
                if (index < 0) {
                    continue;
                }
                int placeInPopularity = -1;
                try {
                    // A non-numeric prefix leaves -1, so the range check below drops the entry.
                    placeInPopularity = Integer.parseInt(descriptionOverride.substring(0, index));
                } catch (Exception e) {
                }
                // The index must be below the set size; with 2 entries, "2-x" is dropped. For
                // duplicate indices the entry iterated later wins, and the set's iteration order
                // decides which that is.
                if (placeInPopularity < 0 || placeInPopularity >= descriptionOverrideSet.size()) {
                    continue;
                }
                descriptionOverrides.set(placeInPopularity,descriptionOverride.substring(index+1));
            }
        }
    }

    public ArrayList<String> getScreenshotUrls(String originalHtml) {
        ArrayList<String> screenshotUrlList = new ArrayList<String>();
        synchronized (screenshotLock) {
            screenshotUrlList = findAllUrls(originalHtml, screenshotOverrides);
            if (!screenshotUrlList.isEmpty()) {
                return screenshotUrlList;
            }
        }

        // Loop through the patterns in the list -- will terminate the first time it finds a match
        // Do not need to synchronize as parsers don't change
        screenshotUrlList = findAllUrls(originalHtml, screenshotPatterns);
        return screenshotUrlList;
    }

    public ArrayList<String> findAllUrls(String originalHtml, ArrayList<String> patternStrList) {
        ArrayList<String> screenshotUrlList = new ArrayList<String>();

        // Loop through the patterns in the list. Populate screenshotUrlList with all matches (if any).
        // Will terminate the first time it finds a match
        for (String patternStr : patternStrList) {
            if (patternStr == null) {
                continue;
            }
            // Compiled without DOTALL, unlike findFirstMatch.
            Pattern pattern = Pattern.compile(patternStr);
            Matcher matcher = pattern.matcher(originalHtml);
            // Collects every match of this pattern, not only the first.
            while (matcher.find()) {
                try {
                    String str = new String(matcher.group(1));
                    if (str.startsWith("//")) {
                        str = "http:" + str;
                    }
                    else if (!str.startsWith("http://") && !str.startsWith("https://")) {
                        str = "http://" + str;
                    }
                    screenshotUrlList.add(str);
                } catch (Exception e) {}
            }
            // Stops at the first pattern that yields any URL, so a result never mixes URLs from
            // different patterns.
            if (!screenshotUrlList.isEmpty()) {
                break;
            }
        }
        return screenshotUrlList;
    }

    public void setScreenshotOverrides(Set<String> screenshotOverrideSet) {
        // Entries have the form "<index>-<pattern>"; each pattern is stored at its index
        synchronized (screenshotLock) {
            screenshotOverrides.clear();
            // Mirrors setDescriptionOverrides: the null padding, "index-pattern" parsing and range
            // check behave the same way.
            for (int i = 0; i < screenshotOverrideSet.size(); i++) {
                screenshotOverrides.add(null);
            }
            for (String screenshotOverride : screenshotOverrideSet) {
                int index = indexOfDash(screenshotOverride);
                if (index < 0) {
                    continue;
                }
                int placeInPopularity = -1;
                try {
                    placeInPopularity = Integer.parseInt(screenshotOverride.substring(0, index));
                } catch (Exception e) {
                }
                if (placeInPopularity < 0 || placeInPopularity >= screenshotOverrideSet.size()) {
                    continue;
                }
                screenshotOverrides.set(placeInPopularity,screenshotOverride.substring(index+1));
            }
        }
    }

}
