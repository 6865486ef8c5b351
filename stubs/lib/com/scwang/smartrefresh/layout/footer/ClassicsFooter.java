// Stand-in for SmartRefreshLayout 1.x (see SmartRefreshLayout).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("上拉加载更多");
    }

    /**
     * Ignores size here; the library resizes its icons.
     */
    public ClassicsFooter setDrawableSize(float size) {
        return this;
    }
}
