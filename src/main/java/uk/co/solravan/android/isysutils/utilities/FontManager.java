/*
 * Creates each asset typeface once per process, keyed by asset path; later calls with the same
 * path return the cached Typeface whatever Context they pass.
 */
package uk.co.solravan.android.isysutils.utilities;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * A class to cache fonts
 */
public class FontManager {

    private static Map<String, Typeface> fontCache = new HashMap<String, Typeface>();

    public static Typeface loadFont(Context context, String font) {
        if (!fontCache.containsKey(font)) {
            fontCache.put(font, Typeface.createFromAsset(context.getAssets(), font));
        }

        return fontCache.get(font);
    }

}
