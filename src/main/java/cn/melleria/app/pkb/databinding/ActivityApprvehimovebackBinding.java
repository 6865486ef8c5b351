/*
 * Gives typed access to the view tree of one screen whose root is a LinearLayout: a list view and
 * two included sub-layouts, each exposed as its own binding object. Callers either use inflate,
 * which builds the tree and then hands it to bind, or call bind on a tree they already hold. bind
 * looks up every required child in a fixed order and throws on the first one it cannot find, so
 * any instance it returns has all of its fields filled.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * A view binding class for the layout 'activity_apprvehimoveback'.
 */
public final class ActivityApprvehimovebackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Wraps the included empty-view layout; the views inside it are reached through this nested
     * binding, not directly on this class.
     */
    @NonNull
    public final BgEmptyviewBinding emptyViewApprVehiMoveBack;

    @NonNull
    public final ListView listviewApprVehiMoveBack;

    @NonNull
    public final BgNavigationBinding navigationApprVehiMoveBack;

    private ActivityApprvehimovebackBinding(@NonNull LinearLayout rootView,
            @NonNull BgEmptyviewBinding emptyViewApprVehiMoveBack,
            @NonNull ListView listviewApprVehiMoveBack,
            @NonNull BgNavigationBinding navigationApprVehiMoveBack) {
        this.rootView = rootView;
        this.emptyViewApprVehiMoveBack = emptyViewApprVehiMoveBack;
        this.listviewApprVehiMoveBack = listviewApprVehiMoveBack;
        this.navigationApprVehiMoveBack = navigationApprVehiMoveBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityApprvehimovebackBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the new root gets no layout parameters from a container until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApprvehimovebackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout parameters. attachToRoot is
        // false so the call returns the new root instead of the parent, which bind needs, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_apprvehimoveback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityApprvehimovebackBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before each lookup, so after any break it still names the first
            // view that was not found.
            id = R.id.emptyView_apprVehiMoveBack;
            View emptyViewApprVehiMoveBack = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewApprVehiMoveBack == null) {
                break missingId;
            }
            // The found view is handed to the nested binding's own bind, which runs its own checks
            // on that subtree.
            BgEmptyviewBinding binding_emptyViewApprVehiMoveBack = BgEmptyviewBinding.bind(emptyViewApprVehiMoveBack);

            id = R.id.listview_apprVehiMoveBack;
            ListView listviewApprVehiMoveBack = ViewBindings.findChildViewById(rootView, id);
            if (listviewApprVehiMoveBack == null) {
                break missingId;
            }

            id = R.id.navigation_apprVehiMoveBack;
            View navigationApprVehiMoveBack = ViewBindings.findChildViewById(rootView, id);
            if (navigationApprVehiMoveBack == null) {
                break missingId;
            }
            BgNavigationBinding binding_navigationApprVehiMoveBack = BgNavigationBinding.bind(navigationApprVehiMoveBack);

            // The cast requires bind's argument to be a LinearLayout; any other root type throws
            // ClassCastException here, even after every child was found.
            return new ActivityApprvehimovebackBinding((LinearLayout) rootView,
                    binding_emptyViewApprVehiMoveBack, listviewApprVehiMoveBack,
                    binding_navigationApprVehiMoveBack);
        }
        // Reached only through a break. For example, if the list view is absent, id holds its
        // identifier and the message ends in something like
        // <package>:id/listview_apprVehiMoveBack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
