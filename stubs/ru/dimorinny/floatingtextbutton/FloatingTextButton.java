// Stand-in for the FloatingTextButton library (not served by any registry): a plain button a
// layout can hold, its text given by android:text.
package ru.dimorinny.floatingtextbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class FloatingTextButton extends AppCompatButton {

    public FloatingTextButton(Context context) {
        super(context);
    }

    public FloatingTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
