/*
 * Contract for pulling a description and screenshot URLs out of app page HTML by pattern lists,
 * with setters for override pattern sets and a version number.
 */
package com.zallero.net;

import java.util.ArrayList;
import java.util.Set;

public interface AppPageParser {
    public int getVersion();
    public String getDescription(String originalHtml);
    public String findFirstMatch(String originalHtml, ArrayList<String> patternStrList);
    public void setDescriptionOverrides(Set<String> descriptionOverrideSet);
    public ArrayList<String> getScreenshotUrls(String originalHtml);
    public ArrayList<String> findAllUrls(String originalHtml, ArrayList<String> patternStrList);
    public void setScreenshotOverrides(Set<String> screenshotOverrideSet);
}
