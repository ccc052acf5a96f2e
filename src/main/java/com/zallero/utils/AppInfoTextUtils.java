/*
 * Static helpers for a grid-style info pane. They convert between flat list indexes and grid
 * coordinates, compare floats within a tolerance, and shorten large counts into compact labels
 * whose style depends on the current map type. They also measure the pixel height of sample
 * strings. Each measure method loads its typeface from assets and passes a fixed sample text and a
 * dimension resource to measureTextHeight, which lays out a throwaway TextView.
 */
package com.zallero.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.zallero.base.R;

import java.text.DecimalFormat;
import java.util.Locale;

public class AppInfoTextUtils {

    /**
     * Tolerance used by approxEquals; it is public and mutable, so changing it affects every later
     * comparison.
     */
    public static float epsilon = 0.001f;

    // Custom fonts necessary to calculate bounding rectangle
    public static String testFontPath = "fonts/Roboto-Regular.ttf";
    public static String installsFontPath = "fonts/Roboto-Regular.ttf";
    public static String ratingFontPath = "fonts/Roboto-Light.ttf";
    public static String priceFontPath = "fonts/Roboto-Regular.ttf";

    public static int toFlatIndex(int column, int row, int numColumns) {
        // Either coordinate being negative means "no cell" and maps to -1, which toCoordinates
        // also treats as no cell.
        if ((column <= -1) || (row <= -1)) {
            return -1;
        }
        // Row-major layout: column 3, row 2 in a 5-column grid gives 2 * 5 + 3 = 13.
        return row * numColumns + column;
    }

    public static int measureNameHeight(Context ctx) {

        Typeface type = Typeface.createFromAsset(ctx.getAssets(), testFontPath);
        return measureTextHeight(ctx, "Test", (int) ctx.getResources().getDimension(R.dimen.app_info_pane_name_text_size), type, 0);
    }

    /**
     * Returns the height a TextView with this font, size and padding would take when its width may
     * grow up to the screen width. Longer text wraps onto more lines and so gives a larger height.
     */
    private static int measureTextHeight(Context ctx, CharSequence text, int fontSize, Typeface type, int padding) {

        int screenWidth = ctx.getResources().getDisplayMetrics().widthPixels;

        TextView textView = new TextView(ctx);
        // Padding goes on the left, right and bottom only, so the top edge adds nothing to the
        // measured height.
        textView.setPadding(padding, 0, padding, padding);
        textView.setTypeface(type);
        textView.setText(text, TextView.BufferType.SPANNABLE);

        TypedValue typedValue = new TypedValue();
        // The line spacing multiplier comes from a float dimension resource so the measured height
        // matches the line spacing the real views use.
        ctx.getResources().getValue(R.dimen.text_line_spacing, typedValue, true);
        textView.setLineSpacing(0, typedValue.getFloat());
        // Callers pass getDimension results cast to int, which are already pixels, so the size is
        // set in px to avoid scaling it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

        // AT_MOST caps the width at the screen width, and UNSPECIFIED lets the height grow to fit
        // every wrapped line.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthSpec, heightSpec);

        return textView.getMeasuredHeight();
    }

    public static String formatCount(int count) {

        String text = "";

        // getMapType must not return null, or the equals calls throw. A map type outside the four
        // handled values leaves the result empty.
        String mapType = AppSingleton.getInstance().getMapType();
        if (mapType.equals("DGA") || mapType.equals("DED")) {
            DecimalFormat myFormatter = (DecimalFormat) DecimalFormat.getInstance(Locale.ENGLISH);
            myFormatter.applyPattern("##.#");
            if (count >= 1000000000) {
                // The divisions give one decimal place: 1,500,000 / 100000.0 * 0.1 = 1.5, so the
                // label is "1.5M". For 1234 the value is 1.234, which the pattern shortens to
                // "1.2K".
                text = myFormatter.format(count / 100000000.0 * 0.1) + "B";
            } else if (count >= 1000000) {
                text = myFormatter.format(count / 100000.0 * 0.1) + "M";
            } else if (count >= 1000) {
                text = myFormatter.format(count / 100.0 * 0.1) + "K";
            } else {
                text = Integer.toString(count);
            }
        } else if (mapType.equals("ALI") || mapType.equals("BDU")) {
            // The comparison is strict and uses integer division, so exactly 100,000,000 falls
            // through to the next branch, and 25,000 becomes "2万".
            if (count > 100000000) { // 1Y = 1,0000,0000
                text = (count / 100000000) + "亿";
            } else if (count > 10000) { // 1W = 10000
                text = (count / 10000) + "万";
            } else {
                text = Integer.toString(count);
            }
        }

        return text;
    }

    public static boolean approxEquals(float a, float b) {

        // The comparison is strict, so a difference exactly equal to epsilon does not count as
        // equal.
        return Math.abs(a - b) < epsilon;
    }

    public static int[] toCoordinates(int flatIndex, int numColumns) {
        int[] result = new int[2];

        // A negative index leaves the array at its default {0, 0}. Otherwise the method reverses
        // toFlatIndex: 13 with 5 columns gives column 3, row 2. numColumns must not be zero.
        if (flatIndex > -1) {
            int column = flatIndex % numColumns;
            int row = flatIndex / numColumns;

            result[0] = column;
            result[1] = row;
        }
        return result;
    }

    public static int measureInstallsHeight(Context ctx) {

        Typeface type = Typeface.createFromAsset(ctx.getAssets(), installsFontPath);
        return measureTextHeight(ctx, "Installs: 500,000+", (int) ctx.getResources().getDimension(R.dimen.app_info_pane_install_count_text_size), type, 0);
    }

    public static int measureRatingHeight(Context ctx) {

        Typeface type = Typeface.createFromAsset(ctx.getAssets(), ratingFontPath);
        return measureTextHeight(ctx, "500,000", (int) ctx.getResources().getDimension(R.dimen.app_info_pane_rating_text_size), type, 0);
    }

    public static int measurePriceHeight(Context ctx) {

        Typeface type = Typeface.createFromAsset(ctx.getAssets(), priceFontPath);
        return measureTextHeight(ctx, "Free", (int) ctx.getResources().getDimension(R.dimen.app_info_pane_price_text_size), type, 0);
    }
}
