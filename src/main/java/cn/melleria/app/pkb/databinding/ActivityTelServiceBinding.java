/*
 * Holds typed references to the views of the activity_tel_service layout so callers reach them
 * without looking each one up. The inflate overloads build the view tree from that layout and hand
 * its root to bind, which finds every required child by id, wraps the navigation_login child in a
 * BgNavigationBinding, and passes all of them to the private constructor. Any instance therefore
 * has every field non-null, because bind throws instead of returning when a required id is absent.
 * The root must be a LinearLayout, since bind casts it to one.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * Fields form three parallel groups indexed 0 to 2 (an image, a container, a tel text and a title
 * text each), plus a copy text view, a scroll view and a content container; the shared index
 * suffix is the only tie between them in this class.
 */
public final class ActivityTelServiceBinding implements ViewBinding {
    /**
     * Set from the view bind was given, cast to LinearLayout, and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTel0;

    @NonNull
    public final ImageView ivTel1;

    @NonNull
    public final ImageView ivTel2;

    @NonNull
    public final ConstraintLayout llTel0;

    @NonNull
    public final ConstraintLayout llTel1;

    @NonNull
    public final ConstraintLayout llTel2;

    @NonNull
    public final LinearLayout llTelServiceContent;

    /**
     * Not a view but a nested binding built from the view with id navigation_login, so that
     * include's children are reached through it; the include's root view is not kept as a separate
     * field here.
     */
    @NonNull
    public final BgNavigationBinding navigationLogin;

    @NonNull
    public final ScrollView scrollview;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvTel0;

    @NonNull
    public final TextView tvTel1;

    @NonNull
    public final TextView tvTel2;

    @NonNull
    public final TextView tvTitle0;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    /**
     * Only bind calls this constructor, after every lookup has succeeded, so each field is
     * assigned once and none is null.
     */
    private ActivityTelServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTel0,
            @NonNull ImageView ivTel1, @NonNull ImageView ivTel2, @NonNull ConstraintLayout llTel0,
            @NonNull ConstraintLayout llTel1, @NonNull ConstraintLayout llTel2,
            @NonNull LinearLayout llTelServiceContent, @NonNull BgNavigationBinding navigationLogin,
            @NonNull ScrollView scrollview, @NonNull TextView tvCopy, @NonNull TextView tvTel0,
            @NonNull TextView tvTel1, @NonNull TextView tvTel2, @NonNull TextView tvTitle0,
            @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.ivTel0 = ivTel0;
        this.ivTel1 = ivTel1;
        this.ivTel2 = ivTel2;
        this.llTel0 = llTel0;
        this.llTel1 = llTel1;
        this.llTel2 = llTel2;
        this.llTelServiceContent = llTelServiceContent;
        this.navigationLogin = navigationLogin;
        this.scrollview = scrollview;
        this.tvCopy = tvCopy;
        this.tvTel0 = tvTel0;
        this.tvTel1 = tvTel1;
        this.tvTel2 = tvTel2;
        this.tvTitle0 = tvTitle0;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }

    /**
     * Returns the same LinearLayout on every call; this is the view to add to a window or parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attach, so the root's layout_
     * attributes are not turned into layout params and the caller must place the root.
     */
    @NonNull
    public static ActivityTelServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTelServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent; a non-null parent only supplies layout params, and attaching is done
        // below.
        View root = inflater.inflate(R.layout.activity_tel_service, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException; the root is added as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a LinearLayout holding all sixteen required ids below
     * it, so it can also bind a layout inflated elsewhere.
     */
    @NonNull
    public static ActivityTelServiceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup writes its id before searching; a miss breaks out of this block, skipping
        // the return, so id still names the first missing view when the code below runs. Example:
        // if iv_tel_0 and iv_tel_1 are found but iv_tel_2 is not, the break at the third check
        // leaves id equal to R.id.iv_tel_2.
        missingId: {
            id = R.id.iv_tel_0;
            // findChildViewById searches below rootView and returns null on no match; the result
            // is cast to ImageView on assignment, so a view of another type under this id throws
            // ClassCastException instead of taking the missing-id path.
            ImageView ivTel0 = ViewBindings.findChildViewById(rootView, id);
            if (ivTel0 == null) {
                break missingId;
            }

            id = R.id.iv_tel_1;
            ImageView ivTel1 = ViewBindings.findChildViewById(rootView, id);
            if (ivTel1 == null) {
                break missingId;
            }

            id = R.id.iv_tel_2;
            ImageView ivTel2 = ViewBindings.findChildViewById(rootView, id);
            if (ivTel2 == null) {
                break missingId;
            }

            id = R.id.ll_tel_0;
            ConstraintLayout llTel0 = ViewBindings.findChildViewById(rootView, id);
            if (llTel0 == null) {
                break missingId;
            }

            id = R.id.ll_tel_1;
            ConstraintLayout llTel1 = ViewBindings.findChildViewById(rootView, id);
            if (llTel1 == null) {
                break missingId;
            }

            id = R.id.ll_tel_2;
            ConstraintLayout llTel2 = ViewBindings.findChildViewById(rootView, id);
            if (llTel2 == null) {
                break missingId;
            }

            id = R.id.ll_tel_service_content;
            LinearLayout llTelServiceContent = ViewBindings.findChildViewById(rootView, id);
            if (llTelServiceContent == null) {
                break missingId;
            }

            id = R.id.navigation_login;
            View navigationLogin = ViewBindings.findChildViewById(rootView, id);
            if (navigationLogin == null) {
                break missingId;
            }
            // The nested binding is built right after its view is found, before the remaining
            // lookups run.
            BgNavigationBinding binding_navigationLogin = BgNavigationBinding.bind(navigationLogin);

            id = R.id.scrollview;
            ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_tel_0;
            TextView tvTel0 = ViewBindings.findChildViewById(rootView, id);
            if (tvTel0 == null) {
                break missingId;
            }

            id = R.id.tv_tel_1;
            TextView tvTel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTel1 == null) {
                break missingId;
            }

            id = R.id.tv_tel_2;
            TextView tvTel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTel2 == null) {
                break missingId;
            }

            id = R.id.tv_title_0;
            TextView tvTitle0 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle0 == null) {
                break missingId;
            }

            id = R.id.tv_title_1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_title_2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            // The cast requires the root itself to be a LinearLayout; any other root type throws
            // ClassCastException here, after all lookups have passed.
            return new ActivityTelServiceBinding((LinearLayout) rootView, ivTel0, ivTel1, ivTel2,
                    llTel0, llTel1, llTel2, llTelServiceContent, binding_navigationLogin,
                    scrollview, tvCopy, tvTel0, tvTel1, tvTel2, tvTitle0, tvTitle1, tvTitle2);
        }
        // getResourceName gives the full name in package:type/entry form, ending in id/iv_tel_2
        // for the example above; it throws Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException carrying that name, never as a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
