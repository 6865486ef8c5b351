/*
 * Binds the activity_temputapplylist layout to typed fields: a ListView plus two nested bindings,
 * one built by BgEmptyviewBinding.bind and one by BgNavigationBinding.bind from child views found
 * by id. inflate builds the tree and passes its root to bind, which checks the three ids in order
 * and throws with the first missing one's resource name. The root must be a LinearLayout.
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

public final class ActivityTemputapplylistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the emptyView_temPutApplyList view; the view itself is not kept as a
     * field.
     */
    @NonNull
    public final BgEmptyviewBinding emptyViewTemPutApplyList;

    @NonNull
    public final ListView listviewTemPutApplyList;

    @NonNull
    public final BgNavigationBinding navigationTemPutApplyList;

    private ActivityTemputapplylistBinding(@NonNull LinearLayout rootView,
            @NonNull BgEmptyviewBinding emptyViewTemPutApplyList,
            @NonNull ListView listviewTemPutApplyList,
            @NonNull BgNavigationBinding navigationTemPutApplyList) {
        this.rootView = rootView;
        this.emptyViewTemPutApplyList = emptyViewTemPutApplyList;
        this.listviewTemPutApplyList = listviewTemPutApplyList;
        this.navigationTemPutApplyList = navigationTemPutApplyList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTemputapplylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTemputapplylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here, so the returned root is the layout's own view; attaching, if asked,
        // happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_temputapplylist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTemputapplylistBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // On a miss, break leaves id at the failed lookup; if the empty view is found but the list
        // is not, the message names listview_temPutApplyList.
        missingId: {
            id = R.id.emptyView_temPutApplyList;
            View emptyViewTemPutApplyList = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewTemPutApplyList == null) {
                break missingId;
            }
            // Bound immediately after its view is found, so a null view never reaches
            // BgEmptyviewBinding.bind.
            BgEmptyviewBinding binding_emptyViewTemPutApplyList = BgEmptyviewBinding.bind(emptyViewTemPutApplyList);

            id = R.id.listview_temPutApplyList;
            ListView listviewTemPutApplyList = ViewBindings.findChildViewById(rootView, id);
            if (listviewTemPutApplyList == null) {
                break missingId;
            }

            id = R.id.navigation_temPutApplyList;
            View navigationTemPutApplyList = ViewBindings.findChildViewById(rootView, id);
            if (navigationTemPutApplyList == null) {
                break missingId;
            }
            BgNavigationBinding binding_navigationTemPutApplyList = BgNavigationBinding.bind(navigationTemPutApplyList);

            // The root cast throws ClassCastException if the tree's top view is not a
            // LinearLayout.
            return new ActivityTemputapplylistBinding((LinearLayout) rootView,
                    binding_emptyViewTemPutApplyList, listviewTemPutApplyList,
                    binding_navigationTemPutApplyList);
        }
        // Resolves id to its full resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
