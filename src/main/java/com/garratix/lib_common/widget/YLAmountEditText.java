/*
 * Numeric EditText for amounts. A key listener lets only digits and the dot be typed. An
 * InputFilter then cuts input once the old text holds maxLength characters, and it applies the
 * mode: no dot in NUMBER, and at most decimalNum digits after the dot in NUMBER_DECIMAL. The
 * view's own TextWatcher repairs the text after a change: it turns a lone dot into "0." and cuts
 * the text after the first dot when a second dot appears. After each change the optional
 * OnTextChangeListener gets the view's full current text. The setters only change fields, so text
 * already entered is not checked again.
 */
package com.garratix.lib_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.garratix.lib_common.R;

public class YLAmountEditText extends AppCompatEditText implements TextWatcher
{
    /**
     * Values for curInputType. Any other value makes the filter skip the mode checks and apply
     * only the length limit.
     */
    public static final int NUMBER = 1, NUMBER_DECIMAL = 2;
    private int curInputType = NUMBER_DECIMAL;//默认数字浮点类型，默认小数为2位,默认输入长度无限制
    private int decimalNum = 2;
    /**
     * The filter compares this with the length of the text before the edit, not after it.
     */
    private int maxLength = Integer.MAX_VALUE;
    /**
     * Notified from afterTextChanged; while it is null, changes are not reported.
     */
    public OnTextChangeListener listener;

    public YLAmountEditText(Context context)
    {
        super(context);
        init();
    }

    public YLAmountEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // init runs before the attributes are read. This works because the filter reads the fields
        // only when input arrives.
        init();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YLAmountEditText);
        maxLength = a.getInt(R.styleable.YLAmountEditText_amountMaxLengthYL, Integer.MAX_VALUE);
        curInputType = a.getColor(R.styleable.YLAmountEditText_inputTypeYL, 2);
        decimalNum = a.getInt(R.styleable.YLAmountEditText_decimalYL, 2);
        a.recycle();
    }

    private void init()
    {
        final String sor = "0123456789.";
        // Lets only digits and the dot be typed, so no sign or grouping character ever reaches the
        // filter.
        final DigitsKeyListener ne = DigitsKeyListener.getInstance(sor);
        setKeyListener(ne);
        // setFilters replaces the view's filter array, so any filters set earlier are dropped.
        setFilters(new InputFilter[]{inputFilter});
        // The view listens to its own text through the TextWatcher methods below.
        addTextChangedListener(this);
    }

    private InputFilter inputFilter = new InputFilter()
    {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
        {
            //source:新输入的字符串,start:新输入字符串的起始下标,end:新输入字符串的结束坐标
            //dest:原来的字符串,dstart:新输入字符所在位置的起始下标,dend:新输入字符串所在的结束坐标
            if (TextUtils.isEmpty(source))
            {
                return null;
            }
            String destStr = dest.toString();
            String sourceStr = source.toString();
            // Once the text before the edit holds exactly maxLength characters, new input is cut
            // away.
            if (destStr.length() == maxLength)
            {
                CharSequence csequence = source.subSequence(start, 0);
                return csequence;
            }
            switch (curInputType)
            {
                case NUMBER:
                    // In integer mode, any input that holds a dot is refused.
                    if (sourceStr.contains("."))
                    {
                        CharSequence csequence = source.subSequence(start, 0);
                        return csequence;
                    }
                    break;
                case NUMBER_DECIMAL:
                    // The check counts the digits after the dot in the text the edit would give,
                    // and only when the edit lands after the dot or brings the dot. With
                    // decimalNum 2, typing "6" at the end of "3.45" gives 1 too many, so the digit
                    // is cut to nothing; typing it before the dot is allowed.
                    String newStr = destStr.substring(0, dstart) + source.subSequence(start, end) + destStr.substring(dend);
                    int dotIndex = newStr.indexOf('.');
                    if (dotIndex >= 0 && dotIndex < dstart + end - start)
                    {
                        int difStrNum = newStr.length() - dotIndex - 1 - decimalNum;
                        if (difStrNum > 0)
                        {
                            // A dot inserted among digits can leave more decimals than the source
                            // holds; then the whole source is refused.
                            CharSequence csequence = source.subSequence(start, Math.max(start, end - difStrNum));
                            return csequence;
                        }
                    }
                    break;
            }
            return null;
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Empty text, such as after deleting everything, needs no repair.
        if (TextUtils.isEmpty(s))
        {
            return;
        }
        if (s.length() == 1 && s.toString().equals("."))
        {
            // A lone "." becomes "0.". This is two characters long, so the nested callback does
            // not repeat it. setText puts the cursor at 0, so it is moved back after the dot.
            setText("0.");
            setSelection(2);
            return;
        }
        int dotCount = counter(s.toString(), '.');
        // A second dot cuts the text right after the first dot and drops what follows. With
        // decimalNum 2, typing "." at the end of "1.2" passes the filter as "1.2.", which then
        // becomes "1.". The nested callback from setText sees one dot and stops.
        if (dotCount > 1)
        {
            int first = s.toString().indexOf('.');
            CharSequence stext = s.subSequence(0, first + 1);
            setText(stext);
            setSelection(stext.length());
        }
    }

    /**
     * Counts how often c occurs in search; an empty string gives 0.
     */
    public int counter(String search, char c)
    {
        int count = 0;
        for (int i = 0; i < search.length(); i++)
        {
            if (search.charAt(i) == c)
            {
                count++;
            }
        }
        return count;
    }

    /**
     * Reads the view's current text rather than s and passes it on after each change.
     */
    @Override
    public void afterTextChanged(Editable s)
    {
        if (listener != null)
        {
            listener.onTextChanged(getText().toString());
        }
    }

    public void setListener(OnTextChangeListener listener)
    {
        this.listener = listener;
    }

    public interface OnTextChangeListener
    {
        void onTextChanged(String s);
    }

    /**
     * Expects NUMBER or NUMBER_DECIMAL. It only sets the field and does not call the platform
     * setInputType.
     */
    public void setInputType2(int inputType)
    {
        this.curInputType = inputType;
    }

    /**
     * Digits kept after the dot in NUMBER_DECIMAL mode; takes effect from the next edit.
     */
    public void setDecimalNum(int decimalNum)
    {
        this.decimalNum = decimalNum;
    }

    /**
     * Used by the filter from the next edit; text already longer than this is left as it is.
     */
    public void setMaxLength(int maxLength)
    {
        this.maxLength = maxLength;
    }
}
