/*
 * A GridView that always reports three columns and measures against a near-unlimited height, so it
 * takes the full height of all its rows instead of scrolling inside itself. A static helper sets
 * any grid's height to its row count times the first item's height.
 */
package cn.melleria.app.pkb.pages.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public int getNumColumns() {
        return 3;
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec's size bits can hold, and with
        // AT_MOST the grid may grow to fit every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public static void  setGridViewHeightByChildren(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }

        int totalHeight = 0;
        int rowCount = 0;

        double d_totalAdapterCount = adapter.getCount();
        double d_columnWidth = gridView.getNumColumns();
        // The division is done in double and rounded up, so 7 items in 3 columns give ceil(2.33) =
        // 3 rows.
        rowCount = (int) Math.ceil(d_totalAdapterCount / d_columnWidth);

        if (rowCount > 0) {
            View listItem = adapter.getView(0, null, gridView);
            listItem.measure(0, 0);
            // Every row is sized from the first item's height. An empty adapter gives no rows
            // and a height of zero.
            totalHeight = rowCount * listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        gridView.setLayoutParams(params);
    }
}
