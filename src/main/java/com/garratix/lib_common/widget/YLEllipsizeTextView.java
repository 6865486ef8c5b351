/*
 * TextView that shortens a stored string to a character limit, in one of three ways chosen by
 * ellipsize, and shows the result. The string, mode and limit come from custom attributes or the
 * setters. Each setter re-runs transformText, so the shown text follows the latest values.
 */
package com.garratix.lib_common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garratix.lib_common.R;

public class YLEllipsizeTextView extends AppCompatTextView
{
    private Context mContext;
    private Resources mResources;
    private int ellipsize;
    private int maxLength;
    private String useText;

    public YLEllipsizeTextView(Context context)
    {
        this(context, null);
    }

    public YLEllipsizeTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public YLEllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mResources = context.getResources();
        initCustomAttrs(attrs);
    }

    private void initCustomAttrs(AttributeSet attrs)
    {
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.YLEllipsizeTextView);
        ellipsize = a.getInt(R.styleable.YLEllipsizeTextView_ellipsizeYL, 0);
        maxLength = a.getInt(R.styleable.YLEllipsizeTextView_maxLengthYL, 0);
        // When textYL is absent, useText is null. transformText then sets a null text, which a
        // TextView shows as empty.
        useText = a.getString(R.styleable.YLEllipsizeTextView_textYL);
        a.recycle();
        transformText();
    }

    private void transformText()
    {
        String text = useText;
        if (!TextUtils.isEmpty(useText))
        {
            int strLen = useText.length();
            // Shortening happens only when the string is longer than a positive maxLength; other
            // ellipsize values show it whole. With "abcdefgh" and maxLength 5, mode 1 gives
            // "...defgh", mode 2 gives "ab...gh" (always two characters at each end) and mode 3
            // gives "abcde...".
            if (strLen > maxLength && maxLength > 0)
            {
                switch (ellipsize)
                {
                    case 1:
                        text = "..." + useText.subSequence(strLen - maxLength, strLen);
                        break;
                    case 2:
                        text = useText.subSequence(0, 2) + "..." + useText.subSequence(strLen - 2, strLen);
                        break;
                    case 3:
                        text = useText.subSequence(0, maxLength) + "...";
                        break;
                }
            }
        }
        setText(text);
    }

    public void setUseText(String useText)
    {
        this.useText = useText;
        transformText();
    }

    public void setEllipsize(int ellipsize)
    {
        this.ellipsize = ellipsize;
        transformText();
    }

    public void setMaxLength(int maxLength)
    {
        this.maxLength = maxLength;
        transformText();
    }
}
