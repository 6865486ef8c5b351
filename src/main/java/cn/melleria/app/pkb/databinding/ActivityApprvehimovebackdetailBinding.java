/*
 * Binds a scrolling form screen with a submit button, three image buttons and an included
 * navigation bar, all under a LinearLayout root. inflate builds the tree for this layout and
 * passes the root to bind; bind can also be called directly on an existing tree. bind resolves the
 * six children in a fixed order, wraps the navigation subtree in its own binding, and throws
 * naming the first child it cannot find. Because the constructor is private and only bind calls
 * it, a returned instance never has a null field.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * A view binding class for the layout 'activity_apprvehimovebackdetail'.
 */
public final class ActivityApprvehimovebackdetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonApprVehiMoveBackDetailSubmit;

    /**
     * Each of the three image buttons is looked up by its own identifier, so swapping two
     * identifiers in the layout would silently swap these fields.
     */
    @NonNull
    public final ImageButton imageBtnApprVehiMoveBackDetailEnvPhoto;

    @NonNull
    public final ImageButton imageBtnApprVehiMoveBackDetailFrontWindowPhoto;

    @NonNull
    public final ImageButton imageBtnApprVehiMoveBackDetailLeftFrontPhoto;

    /**
     * Nested binding over the included navigation layout, created inside bind from the view found
     * under this identifier.
     */
    @NonNull
    public final BgNavigationBinding navigationApprVehiMoveBackDetail;

    @NonNull
    public final ScrollView scrollviewApprVehiMoveBackDetail;

    /**
     * Private so that bind, after checking every lookup, is the only way to build an instance.
     */
    private ActivityApprvehimovebackdetailBinding(@NonNull LinearLayout rootView,
            @NonNull Button buttonApprVehiMoveBackDetailSubmit,
            @NonNull ImageButton imageBtnApprVehiMoveBackDetailEnvPhoto,
            @NonNull ImageButton imageBtnApprVehiMoveBackDetailFrontWindowPhoto,
            @NonNull ImageButton imageBtnApprVehiMoveBackDetailLeftFrontPhoto,
            @NonNull BgNavigationBinding navigationApprVehiMoveBackDetail,
            @NonNull ScrollView scrollviewApprVehiMoveBackDetail) {
        this.rootView = rootView;
        this.buttonApprVehiMoveBackDetailSubmit = buttonApprVehiMoveBackDetailSubmit;
        this.imageBtnApprVehiMoveBackDetailEnvPhoto = imageBtnApprVehiMoveBackDetailEnvPhoto;
        this.imageBtnApprVehiMoveBackDetailFrontWindowPhoto = imageBtnApprVehiMoveBackDetailFrontWindowPhoto;
        this.imageBtnApprVehiMoveBackDetailLeftFrontPhoto = imageBtnApprVehiMoveBackDetailLeftFrontPhoto;
        this.navigationApprVehiMoveBackDetail = navigationApprVehiMoveBackDetail;
        this.scrollviewApprVehiMoveBackDetail = scrollviewApprVehiMoveBackDetail;
    }

    /**
     * Returns the root given to bind; when attachToParent was true this is still the inflated
     * root, not the parent it was added to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityApprvehimovebackdetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApprvehimovebackdetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the new root; the parent, when given,
        // only supplies layout parameters, and the add below does the attaching.
        View root = inflater.inflate(R.layout.activity_apprvehimovebackdetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityApprvehimovebackdetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run top to bottom and stop at the first miss, so if both the submit button and
        // the scroll view are absent, only the submit button is reported.
        missingId: {
            id = R.id.button_apprVehiMoveBackDetail_submit;
            Button buttonApprVehiMoveBackDetailSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonApprVehiMoveBackDetailSubmit == null) {
                break missingId;
            }

            id = R.id.imageBtn_apprVehiMoveBackDetail_envPhoto;
            ImageButton imageBtnApprVehiMoveBackDetailEnvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imageBtnApprVehiMoveBackDetailEnvPhoto == null) {
                break missingId;
            }

            id = R.id.imageBtn_apprVehiMoveBackDetail_frontWindowPhoto;
            ImageButton imageBtnApprVehiMoveBackDetailFrontWindowPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imageBtnApprVehiMoveBackDetailFrontWindowPhoto == null) {
                break missingId;
            }

            id = R.id.imageBtn_apprVehiMoveBackDetail_leftFrontPhoto;
            ImageButton imageBtnApprVehiMoveBackDetailLeftFrontPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imageBtnApprVehiMoveBackDetailLeftFrontPhoto == null) {
                break missingId;
            }

            id = R.id.navigation_apprVehiMoveBackDetail;
            View navigationApprVehiMoveBackDetail = ViewBindings.findChildViewById(rootView, id);
            if (navigationApprVehiMoveBackDetail == null) {
                break missingId;
            }
            // The nested bind runs before the scroll view is checked, so a missing scroll view
            // still throws after this nested binding was built; the nested object is then dropped.
            BgNavigationBinding binding_navigationApprVehiMoveBackDetail = BgNavigationBinding.bind(navigationApprVehiMoveBackDetail);

            id = R.id.scrollview_apprVehiMoveBackDetail;
            ScrollView scrollviewApprVehiMoveBackDetail = ViewBindings.findChildViewById(rootView, id);
            if (scrollviewApprVehiMoveBackDetail == null) {
                break missingId;
            }

            // rootView must really be a LinearLayout; otherwise this cast throws
            // ClassCastException rather than the missing-view exception.
            return new ActivityApprvehimovebackdetailBinding((LinearLayout) rootView,
                    buttonApprVehiMoveBackDetailSubmit, imageBtnApprVehiMoveBackDetailEnvPhoto,
                    imageBtnApprVehiMoveBackDetailFrontWindowPhoto,
                    imageBtnApprVehiMoveBackDetailLeftFrontPhoto,
                    binding_navigationApprVehiMoveBackDetail, scrollviewApprVehiMoveBackDetail);
        }
        // For example, a missing scroll view leaves id at its identifier, and getResourceName
        // turns it into a name like <package>:id/scrollview_apprVehiMoveBackDetail for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
