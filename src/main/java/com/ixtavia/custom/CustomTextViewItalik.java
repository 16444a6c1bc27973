package com.ixtavia.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Italic text view of the layouts (the default font's italic style).
 */
public class CustomTextViewItalik extends AppCompatTextView {
    public CustomTextViewItalik(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.ITALIC);
    }
}
