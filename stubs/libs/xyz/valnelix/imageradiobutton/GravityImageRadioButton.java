// Stand-in for ImageRadioButton (xyz.valnelix:imageradiobutton), which is not served: a
// RelativeLayout showing an image above a text, both taken from its girb* attributes. Tapping it
// checks it (the view's selected state) and, inside a GravityRadioGroup, unchecks the others;
// the pressed/unpressed colours and background follow the checked state.
package xyz.valnelix.imageradiobutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GravityImageRadioButton extends RelativeLayout {
    private final ImageView image;
    private final TextView text;
    private final Drawable normalBackground;
    private Drawable pressedBackground;
    private ColorStateList pressedTextColor;
    private ColorStateList unpressedTextColor;
    private ColorStateList pressedImageTint;
    private ColorStateList unpressedImageTint;

    public GravityImageRadioButton(Context context) {
        this(context, null);
    }

    public GravityImageRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GravityImageRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalBackground = getBackground();

        image = new ImageView(context);
        image.setId(R.id.image_i);
        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams.addRule(CENTER_HORIZONTAL);
        addView(image, imageParams);

        text = new TextView(context);
        text.setId(R.id.text_t);
        text.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(BELOW, R.id.image_i);
        textParams.addRule(CENTER_HORIZONTAL);
        addView(text, textParams);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GravityImageRadioButton, defStyleAttr, 0);
        try {
            image.setImageDrawable(a.getDrawable(R.styleable.GravityImageRadioButton_girbImage));
            text.setText(a.getText(R.styleable.GravityImageRadioButton_girbText));
            pressedBackground = a.getDrawable(R.styleable.GravityImageRadioButton_girbPressedBackgroundDrawable);
            pressedTextColor = a.getColorStateList(R.styleable.GravityImageRadioButton_girbPressedTextColor);
            unpressedTextColor = a.getColorStateList(R.styleable.GravityImageRadioButton_girbUnpressedTextColor);
            pressedImageTint = a.getColorStateList(R.styleable.GravityImageRadioButton_girbPressedImageTint);
            unpressedImageTint = a.getColorStateList(R.styleable.GravityImageRadioButton_girbUnpressedImageTint);
        } finally {
            a.recycle();
        }
        setClickable(true);
        showState();
    }

    @Override
    public boolean performClick() {
        ViewParent parent = getParent();
        if (parent instanceof GravityRadioGroup) {
            ((GravityRadioGroup) parent).check(this);
        } else {
            setSelected(true);
        }
        return super.performClick();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (text != null) {
            showState();
        }
    }

    private void showState() {
        boolean checked = isSelected();
        ColorStateList textColor = checked ? pressedTextColor : unpressedTextColor;
        if (textColor != null) {
            text.setTextColor(textColor);
        }
        image.setImageTintList(checked ? pressedImageTint : unpressedImageTint);
        if (pressedBackground != null) {
            setBackground(checked ? pressedBackground : normalBackground);
        }
    }
}
