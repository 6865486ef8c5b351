/*
 * Binds the activity_telhotline layout: inflate builds the view tree and bind finds the two button
 * containers, the navigation include and the scroll view by id, then stores them in a new
 * instance. The navigation child is wrapped by BgNavigationBinding.bind, so callers reach its
 * children through that object. bind throws with the missing id's resource name rather than
 * returning a partly filled binding, and it needs a LinearLayout root.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityTelhotlineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout buttonTelHotlineDuty;

    @NonNull
    public final LinearLayout buttonTelHotlineWarning;

    /**
     * Holds the nested binding for the view with id navigation_telHotline, not that view itself.
     */
    @NonNull
    public final BgNavigationBinding navigationTelHotline;

    @NonNull
    public final ScrollView scrollviewTelHotline;

    private ActivityTelhotlineBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout buttonTelHotlineDuty,
            @NonNull LinearLayout buttonTelHotlineWarning,
            @NonNull BgNavigationBinding navigationTelHotline,
            @NonNull ScrollView scrollviewTelHotline) {
        this.rootView = rootView;
        this.buttonTelHotlineDuty = buttonTelHotlineDuty;
        this.buttonTelHotlineWarning = buttonTelHotlineWarning;
        this.navigationTelHotline = navigationTelHotline;
        this.scrollviewTelHotline = scrollviewTelHotline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTelhotlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTelhotlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a non-null parent only supplies layout params, and the
        // explicit addView below does the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_telhotline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTelhotlineBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Four lookups run in field order; the first null breaks to the throw with id still set to
        // that view's id, so a missing scroll view leaves R.id.scrollview_telHotline.
        missingId: {
            id = R.id.button_telHotline_duty;
            LinearLayout buttonTelHotlineDuty = ViewBindings.findChildViewById(rootView, id);
            if (buttonTelHotlineDuty == null) {
                break missingId;
            }

            id = R.id.button_telHotline_warning;
            LinearLayout buttonTelHotlineWarning = ViewBindings.findChildViewById(rootView, id);
            if (buttonTelHotlineWarning == null) {
                break missingId;
            }

            id = R.id.navigation_telHotline;
            View navigationTelHotline = ViewBindings.findChildViewById(rootView, id);
            if (navigationTelHotline == null) {
                break missingId;
            }
            // Reached only once its view is known to exist, since a null lookup already broke out
            // above.
            BgNavigationBinding binding_navigationTelHotline = BgNavigationBinding.bind(navigationTelHotline);

            id = R.id.scrollview_telHotline;
            ScrollView scrollviewTelHotline = ViewBindings.findChildViewById(rootView, id);
            if (scrollviewTelHotline == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout or this cast throws ClassCastException.
            return new ActivityTelhotlineBinding((LinearLayout) rootView, buttonTelHotlineDuty,
                    buttonTelHotlineWarning, binding_navigationTelHotline, scrollviewTelHotline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
