/*
 * Binds the push-message list item. Either inflate method loads the item_pushmessage layout and
 * passes its root to bind, which finds five required child views by ID and keeps them in final
 * fields for callers to fill in. The lookups run in a fixed order inside a labeled block, and the
 * first ID that is not found ends the search and becomes a NullPointerException naming that
 * resource. So any instance that is returned holds only non-null views.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * 推送消息记录项绑定类
 * 适配item_pushmessage.xml布局文件，用于展示推送消息的基本信息
 */
public final class ItemPushmessageBinding implements ViewBinding {
    /**
     * Kept only so getRoot can return it. bind casts its argument to LinearLayout, so a layout
     * whose root is another view type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView; // 布局根视图

    /**
     * Public and final, like the other child views: callers change the views' text and visibility
     * directly, but the references stay fixed once bind succeeds.
     */
    @NonNull
    public final LinearLayout llPushMsgRight; // 右侧信息容器

    @NonNull
    public final TextView textViewPushMsgIsRead; // 消息已读/未读标签

    @NonNull
    public final TextView textViewPushMsgTag; // 消息标签

    @NonNull
    public final TextView textviewPushMsgDate; // 消息推送日期

    @NonNull
    public final TextView textviewPushMsgTitle; // 消息标题

    // 构造方法：仅允许内部调用，确保正确绑定视图
    private ItemPushmessageBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout llPushMsgRight,
            @NonNull TextView textViewPushMsgIsRead,
            @NonNull TextView textViewPushMsgTag,
            @NonNull TextView textviewPushMsgDate,
            @NonNull TextView textviewPushMsgTitle
    ) {
        // There are no checks here because the constructor is private and only bind calls it,
        // after every lookup has returned non-null.
        this.rootView = rootView;
        this.llPushMsgRight = llPushMsgRight;
        this.textViewPushMsgIsRead = textViewPushMsgIsRead;
        this.textViewPushMsgTag = textViewPushMsgTag;
        this.textviewPushMsgDate = textviewPushMsgDate;
        this.textviewPushMsgTitle = textviewPushMsgTitle;
    }

    // 获取视图根布局
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    // 通过LayoutInflater加载布局并返回绑定实例
    @NonNull
    public static ItemPushmessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // layout_ attributes are not applied until the view is added to a parent.
        return inflate(inflater, null, false);
    }

    // 重载方法：支持指定父布局和是否附加到父布局
    @NonNull
    public static ItemPushmessageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // This always inflates with attach set to false, so the parent only supplies layout
        // params. Attaching is done by hand below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_pushmessage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // 绑定布局中的子视图
    @NonNull
    public static ItemPushmessageBinding bind(@NonNull View rootView) {
        // This is set before every lookup, so after a break it holds the ID that was missing, and
        // Java accepts its use after the block.
        int id;
        missingId: { // 任一视图缺失时跳出，按当前ID报错
            // 右侧信息容器：llPushMsgRight
            id = R.id.ll_pushMsgRight;
            LinearLayout llPushMsgRight = ViewBindings.findChildViewById(rootView, id);
            if (llPushMsgRight == null) {
                break missingId;
            }

            // 消息已读状态：textViewPushMsgIsRead
            id = R.id.textView_pushMsgIsRead;
            TextView textViewPushMsgIsRead = ViewBindings.findChildViewById(rootView, id);
            if (textViewPushMsgIsRead == null) {
                break missingId;
            }

            // 消息标签：textViewPushMsgTag
            id = R.id.textView_pushMsgTag;
            TextView textViewPushMsgTag = ViewBindings.findChildViewById(rootView, id);
            if (textViewPushMsgTag == null) {
                break missingId;
            }

            // 消息日期：textviewPushMsgDate
            id = R.id.textview_pushMsgDate;
            TextView textviewPushMsgDate = ViewBindings.findChildViewById(rootView, id);
            if (textviewPushMsgDate == null) {
                break missingId;
            }

            // 消息标题：textviewPushMsgTitle
            id = R.id.textview_pushMsgTitle;
            TextView textviewPushMsgTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewPushMsgTitle == null) {
                break missingId;
            }

            // 所有ID均绑定成功，返回绑定实例
            return new ItemPushmessageBinding(
                    (LinearLayout) rootView,
                    llPushMsgRight,
                    textViewPushMsgIsRead,
                    textViewPushMsgTag,
                    textviewPushMsgDate,
                    textviewPushMsgTitle
            );
        }
        // 抛出缺失视图ID的空指针异常
        String missingIdName = rootView.getResources().getResourceName(id);
        // Only the first missing ID in lookup order is reported. For example, if the tag and date
        // views are both absent, the message names textView_pushMsgTag, because the tag view is
        // looked up before the date view.
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }
}
