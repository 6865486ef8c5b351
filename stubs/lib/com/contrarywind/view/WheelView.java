// Stand-in for WheelView (com.contrarywind.view, from the Android-PickerView / wheelview
// artifacts), which no registry serves. The app names it only in view bindings of picker layouts
// that no screen opens, so it only needs to be a View the layouts can inflate; it shows nothing.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
