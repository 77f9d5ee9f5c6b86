// Stand-in for ImageRadioButton (xyz.valnelix:imageradiobutton), which is not served: a
// LinearLayout in which one child is checked (selected) at a time; grgRadioButtonCheckedId names
// the child checked at start.
package xyz.valnelix.imageradiobutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class GravityRadioGroup extends LinearLayout {
    private final int initialCheckedId;

    public GravityRadioGroup(Context context) {
        this(context, null);
    }

    public GravityRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GravityRadioGroup);
        try {
            initialCheckedId = a.getResourceId(R.styleable.GravityRadioGroup_grgRadioButtonCheckedId, View.NO_ID);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (initialCheckedId != View.NO_ID) {
            View child = findViewById(initialCheckedId);
            if (child != null && child.getParent() == this) {
                check(child);
            }
        }
    }

    void check(View checked) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child == checked);
        }
    }
}
