/*
 * Pulls a description string and a list of screenshot URLs out of page HTML with regular
 * expressions. Each lookup first tries the override patterns, which the setters install and guard
 * with one lock per kind, and falls back to the built-in defaults only when no override matches.
 * Override entries arrive as "index-pattern" strings and are placed into slots by index.
 */
package com.zallero.net;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexContentParser implements AppPageParser {
	
	/**
	 * Value reported by getVersion. It is static, so every instance shares it.
	 */
	private static int count = 0;
	/**
	 * Group 1 lazily captures everything up to the first closing div. findFirstMatch compiles with
	 * DOTALL, so the capture can span newlines.
	 */
	private ArrayList<String> descriptionPatterns = new ArrayList<String>(
			Arrays.asList(
					"itemprop=\"description\">(.*?)</div>"
					));
	private ArrayList<String> screenshotPatterns = new ArrayList<String>(
			Arrays.asList(
					"<img src=\"([^\"]*)\" itemprop=\"screenshot\""	
					));
	/**
	 * Slots that no override entry claimed stay null, and both finder methods skip null patterns.
	 */
	private ArrayList<String> descriptionOverrides = new ArrayList<String>();
	private ArrayList<String> screenshotOverrides = new ArrayList<String>();
	/**
	 * Separate locks let description and screenshot overrides be replaced independently of each
	 * other.
	 */
	private Object overridesLock = new Object();
	private Object screenshotsLock = new Object();
	
	public RegexContentParser() {}
	
	/**
	 * Only the first dash splits an entry, so for "2-a-b" this returns 1 and the pattern "a-b"
	 * keeps its own dash.
	 */
	private int indexOfDash(String s) {
		for (int i = 0; i < s.length(); ++i) {
			if (s.charAt(i) == '-') {
				return i;
			}
		}
		return -1;
	}
	
	@Override
	public int getVersion() { return RegexContentParser.count; }
	
	@Override
	public String getDescription(String html) {
		String desc = null;
		// Reading under the lock stops a concurrent setDescriptionOverrides from clearing the list
		// mid-scan.
		synchronized (overridesLock) {
			desc = findFirstMatch(html, descriptionOverrides);
			if (desc != null) {
				return desc;
			}
		}
		desc = findFirstMatch(html, descriptionPatterns);
		// Callers get an empty string rather than null when nothing matches.
		if (desc == null) {
			desc = "";
		}
		return desc;
	}

	@Override
	public String findFirstMatch(String html, ArrayList<String> patternList) {
		String result = null;
		for(String pString: patternList) {
			if(pString == null) continue;
			Pattern p = Pattern.compile(pString, Pattern.DOTALL);
			Matcher m = p.matcher(html);
			if(!m.find()) {
				continue;
			}
			result = new String(m.group(1));
			break;
		}
		return result;
	}

	@Override
	public void setDescriptionOverrides(Set<String> overrides) {
		synchronized (overridesLock) {
			descriptionOverrides.clear();
			for (int i = 0; i < overrides.size(); i++) {
				// Initialize array.
				descriptionOverrides.add(null);
			}
			// Set overrides.
			Iterator<String> itr = overrides.iterator();
			while (itr.hasNext()) {
				String item = itr.next();
				int idx = indexOfDash(item);
				if (idx < 0) continue;
				int k = -1;
				try {
					k = Integer.parseInt(item.substring(0, idx));
				} catch (Exception e) {}
				if (k < 0 || k >= overrides.size()) {
					continue;
				}
				descriptionOverrides.set(k, item.substring(idx + 1));
			}
		}
	}

	@Override
	public ArrayList<String> getScreenshotUrls(String html) {
		ArrayList<String> urls = new ArrayList<String>();
		synchronized (screenshotsLock) {
			urls = findAllUrls(html, screenshotOverrides);
			if (!urls.isEmpty()) {
				return urls;
			}
		}
		urls = findAllUrls(html, screenshotPatterns);
		if (! urls.isEmpty()) {
			
		}
		return urls;
	}

	@Override
	public ArrayList<String> findAllUrls(String html,
			ArrayList<String> patternList) {
		ArrayList<String> urls = new ArrayList<String>();
		for (String pString: patternList) {
			if (pString == null) continue;
			Pattern p = Pattern.compile(pString);
			Matcher m = p.matcher(html);
			while (m.find()) {
				try {
					urls.add(new String(m.group(1)));
				} catch (Exception e) {}
			}
			if (! urls.isEmpty()) {
				break;
			}
		}
		return urls;
	}

	@Override
	public void setScreenshotOverrides(Set<String> overrides) {
		synchronized (screenshotsLock) {
			screenshotOverrides.clear();
			for (int i = 0; i < overrides.size(); i++) {
				// Initialize array.
				screenshotOverrides.add(null);
			}
			// Set overrides.
			Iterator<String> itr = overrides.iterator();
			while (itr.hasNext()) {
				String item = itr.next();
				int idx = indexOfDash(item);
				if (idx < 0) continue;
				int k = -1;
				try {
					k = Integer.parseInt(item.substring(0, idx));
				} catch (Exception e) {}
				if (k < 0 || k >= overrides.size()) {
					continue;
				}
				screenshotOverrides.set(k, item.substring(idx + 1));
			}
		}
	}

}
