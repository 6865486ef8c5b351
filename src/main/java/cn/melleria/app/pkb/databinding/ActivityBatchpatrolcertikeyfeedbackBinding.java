/*
 * Binds a batch feedback screen whose LinearLayout root holds an included bottom item layout, two
 * clickable text views, a list, a counter text view, an inner LinearLayout and an included
 * navigation bar. inflate builds the tree and hands its root to bind, and bind can also be applied
 * to an existing tree. bind resolves the seven children in a fixed order, wraps both included
 * subtrees in their own binding types, and throws naming the first child it cannot find. An
 * instance exists only when every lookup succeeded, so no public field is null.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * A view binding class for the layout 'activity_batchpatrolcertikeyfeedback'.
 */
public final class ActivityBatchpatrolcertikeyfeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the bottom area, built with the item binding type, so its inner views are
     * reached through this object.
     */
    @NonNull
    public final ItemPatrolcertikeyfeedbackBinding bottomViewBatchPatrolCertiKeyFeedback;

    /**
     * Held as a TextView despite its name, so only TextView members are available through this
     * field.
     */
    @NonNull
    public final TextView buttonBatchPatrolCertiKeyFeedbackAllCertiKey;

    @NonNull
    public final TextView buttonBatchPatrolCertiKeyFeedbackAllSelCertiKey;

    @NonNull
    public final ListView listviewBatchPatrolCertiKeyFeedback;

    @NonNull
    public final BgNavigationBinding navigationBatchPatrolCertiKeyFeedback;

    /**
     * Text view for the selection count; this class only binds it and never sets its text.
     */
    @NonNull
    public final TextView textViewBatchPatrolCertiKeyFeedbackSelCertiKeyNum;

    /**
     * Held as a LinearLayout, so a view of any other class under this identifier fails in bind
     * with ClassCastException.
     */
    @NonNull
    public final LinearLayout viewiewBatchPatrolCertiKeyFeedbackInvisRight;

    /**
     * Private, so only bind creates instances, after all seven lookups have passed.
     */
    private ActivityBatchpatrolcertikeyfeedbackBinding(@NonNull LinearLayout rootView,
            @NonNull ItemPatrolcertikeyfeedbackBinding bottomViewBatchPatrolCertiKeyFeedback,
            @NonNull TextView buttonBatchPatrolCertiKeyFeedbackAllCertiKey,
            @NonNull TextView buttonBatchPatrolCertiKeyFeedbackAllSelCertiKey,
            @NonNull ListView listviewBatchPatrolCertiKeyFeedback,
            @NonNull BgNavigationBinding navigationBatchPatrolCertiKeyFeedback,
            @NonNull TextView textViewBatchPatrolCertiKeyFeedbackSelCertiKeyNum,
            @NonNull LinearLayout viewiewBatchPatrolCertiKeyFeedbackInvisRight) {
        this.rootView = rootView;
        this.bottomViewBatchPatrolCertiKeyFeedback = bottomViewBatchPatrolCertiKeyFeedback;
        this.buttonBatchPatrolCertiKeyFeedbackAllCertiKey = buttonBatchPatrolCertiKeyFeedbackAllCertiKey;
        this.buttonBatchPatrolCertiKeyFeedbackAllSelCertiKey = buttonBatchPatrolCertiKeyFeedbackAllSelCertiKey;
        this.listviewBatchPatrolCertiKeyFeedback = listviewBatchPatrolCertiKeyFeedback;
        this.navigationBatchPatrolCertiKeyFeedback = navigationBatchPatrolCertiKeyFeedback;
        this.textViewBatchPatrolCertiKeyFeedbackSelCertiKeyNum = textViewBatchPatrolCertiKeyFeedbackSelCertiKeyNum;
        this.viewiewBatchPatrolCertiKeyFeedbackInvisRight = viewiewBatchPatrolCertiKeyFeedbackInvisRight;
    }

    /**
     * Returns the LinearLayout given to bind, which with attachToParent true is the inflated root,
     * not the parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBatchpatrolcertikeyfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatchpatrolcertikeyfeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the new root is returned for bind; the parent only supplies
        // layout parameters until the explicit add.
        View root = inflater.inflate(R.layout.activity_batchpatrolcertikeyfeedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatchpatrolcertikeyfeedbackBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and lookups stop at the first miss, so the order below
        // decides which identifier is reported when several views are absent.
        missingId: {
            id = R.id.bottomView_batchPatrolCertiKeyFeedback;
            View bottomViewBatchPatrolCertiKeyFeedback = ViewBindings.findChildViewById(rootView, id);
            if (bottomViewBatchPatrolCertiKeyFeedback == null) {
                break missingId;
            }
            // The bottom view's subtree is checked by the item binding's own bind before any later
            // child here is looked up.
            ItemPatrolcertikeyfeedbackBinding binding_bottomViewBatchPatrolCertiKeyFeedback = ItemPatrolcertikeyfeedbackBinding.bind(bottomViewBatchPatrolCertiKeyFeedback);

            id = R.id.button_batchPatrolCertiKeyFeedback_allCertiKey;
            // The declared TextView type fixes the cast inside findChildViewById; if the layout
            // declares any other view class under this identifier, the lookup throws
            // ClassCastException.
            TextView buttonBatchPatrolCertiKeyFeedbackAllCertiKey = ViewBindings.findChildViewById(rootView, id);
            if (buttonBatchPatrolCertiKeyFeedbackAllCertiKey == null) {
                break missingId;
            }

            id = R.id.button_batchPatrolCertiKeyFeedback_allSelCertiKey;
            TextView buttonBatchPatrolCertiKeyFeedbackAllSelCertiKey = ViewBindings.findChildViewById(rootView, id);
            if (buttonBatchPatrolCertiKeyFeedbackAllSelCertiKey == null) {
                break missingId;
            }

            id = R.id.listview_batchPatrolCertiKeyFeedback;
            ListView listviewBatchPatrolCertiKeyFeedback = ViewBindings.findChildViewById(rootView, id);
            if (listviewBatchPatrolCertiKeyFeedback == null) {
                break missingId;
            }

            id = R.id.navigation_batchPatrolCertiKeyFeedback;
            View navigationBatchPatrolCertiKeyFeedback = ViewBindings.findChildViewById(rootView, id);
            if (navigationBatchPatrolCertiKeyFeedback == null) {
                break missingId;
            }
            // Built after the list lookup and before the last two, so a miss in either of those
            // drops both nested bindings and throws.
            BgNavigationBinding binding_navigationBatchPatrolCertiKeyFeedback = BgNavigationBinding.bind(navigationBatchPatrolCertiKeyFeedback);

            id = R.id.textView_batchPatrolCertiKeyFeedback_selCertiKeyNum;
            TextView textViewBatchPatrolCertiKeyFeedbackSelCertiKeyNum = ViewBindings.findChildViewById(rootView, id);
            if (textViewBatchPatrolCertiKeyFeedbackSelCertiKeyNum == null) {
                break missingId;
            }

            id = R.id.viewiew_batchPatrolCertiKeyFeedback_invisRight;
            // Its declared type decides the cast, so the view under this identifier must be a
            // LinearLayout or a subclass.
            LinearLayout viewiewBatchPatrolCertiKeyFeedbackInvisRight = ViewBindings.findChildViewById(rootView, id);
            if (viewiewBatchPatrolCertiKeyFeedbackInvisRight == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the root cast still requires a
            // LinearLayout.
            return new ActivityBatchpatrolcertikeyfeedbackBinding((LinearLayout) rootView,
                    binding_bottomViewBatchPatrolCertiKeyFeedback, buttonBatchPatrolCertiKeyFeedbackAllCertiKey,
                    buttonBatchPatrolCertiKeyFeedbackAllSelCertiKey, listviewBatchPatrolCertiKeyFeedback,
                    binding_navigationBatchPatrolCertiKeyFeedback, textViewBatchPatrolCertiKeyFeedbackSelCertiKeyNum,
                    viewiewBatchPatrolCertiKeyFeedbackInvisRight);
        }
        // For example, if only the inner LinearLayout is missing, the first six lookups pass and
        // the message names <package>:id/viewiew_batchPatrolCertiKeyFeedback_invisRight.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
