/*
 * Runs both AppPageParser implementations over small inline pages. For GooglePlayHtmlParser it
 * checks the built-in patterns and how they normalise URLs, and that server overrides win in their
 * index order. It also checks that bad overrides are dropped, that RegexContentParser leaves URLs
 * unchanged, and that a page with no match gives empty results.
 */
package com.zallero.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class AppPageParserTest {

    /**
     * One screenshot src starts with // and the other has no scheme. The story paragraph and the
     * data-shot attribute are found only by the override patterns in the later tests.
     */
    private static final String PLAY_PAGE = "<html><div class=\"id-app-orig-desc\">A maze\nof caves</div>"
            + "<img class=\"screenshot\" data-expand-to=\"full\" src=\"//img.example/1.png\" alt=\"a\" title=\"t\" itemprop=\"screenshot\">"
            + "<img class=\"screenshot\" data-expand-to=\"full\" src=\"img.example/2.png\" alt=\"a\" title=\"t\" itemprop=\"screenshot\">"
            + "<p class=\"story\">Override text</p><a data-shot=\"https://cdn.example/9.png\"></a></html>";

    private static final String STORE_PAGE = "<div itemprop=\"description\">Build a\ncity</div>"
            + "<img src=\"cdn.example/a.jpg\" itemprop=\"screenshot\"><img src=\"http://cdn.example/b.jpg\" itemprop=\"screenshot\">";

    @Test
    public void googlePlayParserReadsDescriptionAndNormalizesScreenshotUrls() {
        AppPageParser parser = new GooglePlayHtmlParser();
        assertEquals("A maze\nof caves", parser.getDescription(PLAY_PAGE));
        assertEquals(Arrays.asList("http://img.example/1.png", "http://img.example/2.png"),
                parser.getScreenshotUrls(PLAY_PAGE));
    }

    @Test
    public void serverOverridesAreTriedFirstInTheirIndexOrder() {
        AppPageParser parser = new GooglePlayHtmlParser();
        // An override is "index-regex". A HashSet keeps no order, so the number before the dash
        // ranks the entries: index 0, the story paragraph, is tried before index 1.
        parser.setDescriptionOverrides(new HashSet<>(Arrays.asList(
                "1-<div class=\"id-app-orig-desc\">(.*?)</div>", "0-<p class=\"story\">(.*?)</p>")));
        parser.setScreenshotOverrides(new HashSet<>(Arrays.asList("0-data-shot=\"([^\"]*)\"")));
        assertEquals("Override text", parser.getDescription(PLAY_PAGE));
        assertEquals(Arrays.asList("https://cdn.example/9.png"), parser.getScreenshotUrls(PLAY_PAGE));
    }

    @Test
    public void malformedOverridesAreDroppedAndBuiltInPatternsStillServe() {
        AppPageParser parser = new RegexContentParser();
        // The first two entries have no numeric index before a dash. The expected text, newline
        // included, is what the built-in description pattern reads.
        parser.setDescriptionOverrides(new HashSet<>(Arrays.asList("no dash", "x-(.*)", "7-(.*)")));
        assertEquals("Build a\ncity", parser.getDescription(STORE_PAGE));
    }

    @Test
    public void regexParserKeepsUrlsAsTheyStand() {
        AppPageParser parser = new RegexContentParser();
        // The first URL has no scheme and comes back without one; this parser adds nothing.
        assertEquals(Arrays.asList("cdn.example/a.jpg", "http://cdn.example/b.jpg"), parser.getScreenshotUrls(STORE_PAGE));
    }

    @Test
    public void pageMatchingNothingGivesEmptyResults() {
        for (AppPageParser parser : new AppPageParser[] {new GooglePlayHtmlParser(), new RegexContentParser()}) {
            // A page with no match gives an empty string, not null.
            assertEquals("", parser.getDescription("<html>404</html>"));
            assertTrue(parser.getScreenshotUrls("<html>404</html>").isEmpty());
        }
    }
}
