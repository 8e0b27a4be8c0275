/*
 * TextView that reads the fonttype styled attribute, maps it to one of two font asset paths and
 * applies the Typeface loaded by FontManager. Any failure is caught and printed, and the view
 * keeps its default typeface.
 */
package uk.co.solravan.android.isysuikit.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysutils.utilities.FontManager;

/**
 *  TextView that applies an Ubuntu font selected by the fonttype attribute.
 */
public class TypefaceTextView extends TextView {
    public TypefaceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        try {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.font, defStyle, 0);
            String fontType = a.getString(R.styleable.font_fonttype);
            // An unset attribute is treated as "1", the same font the default branch picks.
            if (fontType == null) fontType = "1";
            a.recycle();

            // For example, "0" selects the -L file, while "1" or any other integer such as "7"
            // falls through default into case 1 and selects the -M file. Non-numeric text throws
            // NumberFormatException, which the catch below handles.
            switch (Integer.parseInt(fontType)) {
                case 0:
                    fontType = "fonts/Ubuntu-L.ttf";
                    break;
                default:
                case 1:
                    fontType = "fonts/Ubuntu-M.ttf";
                    break;
            }
            Typeface typeface = FontManager.loadFont(getContext(), fontType);
            setTypeface(typeface);

        } catch (Exception ex) {
            // Only printed, so a bad attribute or font load leaves the view with its default
            // typeface.
            ex.printStackTrace();
        }
    }
}
