// Stand-in for TitleBar (com.hjq.bar), not served: a bar with a left (icon) view, a centred title and a
// right text view, reporting their clicks to an OnTitleBarListener. Layout attributes (attrs_stubs.xml,
// styleable TitleBar): title, leftIcon, rightTitle; they are looked up by name because the attribute ids
// belong to the app's resource table.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(16);
        setMinimumHeight(dp(48));
        leftView = addPart(Gravity.START | Gravity.CENTER_VERTICAL, padding);
        titleView = addPart(Gravity.CENTER, 0);
        rightView = addPart(Gravity.END | Gravity.CENTER_VERTICAL, padding);
        // The title and right text get a fixed size and colour here, and only the title, leftIcon
        // and rightTitle attributes are read below; the library's TitleBar also takes colours,
        // text sizes and further texts from its bar style and layout attributes, which this stub
        // ignores.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(0xFF222222);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightView.setTextColor(0xFF666666);
        readAttributes(attrs);
        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(this);
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(this);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(this);
            }
        });
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setRightTitleColor(int color) {
        rightView.setTextColor(color);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    private TextView addPart(int gravity, int padding) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        view.setMaxLines(1);
        view.setEllipsize(android.text.TextUtils.TruncateAt.END);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private void readAttributes(AttributeSet attrs) {
        // Without leftIcon the left view shows appcompat's back arrow.
        int back = getResources().getIdentifier("abc_ic_ab_back_material", "drawable", getContext().getPackageName());
        if (back != 0) {
            leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getDrawable(back), null, null, null);
        }
        for (String name : new String[]{"title", "leftIcon", "rightTitle"}) {
            TypedArray value = attribute(attrs, name);
            if (value == null) {
                continue;
            }
            if (name.equals("title")) {
                setTitle(value.getText(0));
            } else if (name.equals("leftIcon")) {
                leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(value.getDrawable(0), null, null, null);
            } else {
                rightView.setText(value.getText(0));
            }
            value.recycle();
        }
    }

    /** The value of the app attribute with this name (as a one-entry TypedArray), or null when unset. */
    private TypedArray attribute(AttributeSet attrs, String name) {
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (attrs == null || id == 0) {
            return null;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{id});
        if (!array.hasValue(0)) {
            array.recycle();
            return null;
        }
        return array;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
