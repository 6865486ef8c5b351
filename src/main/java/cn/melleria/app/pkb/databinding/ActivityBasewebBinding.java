/*
 * Binds a screen that pairs an included navigation bar with a WebView under a LinearLayout root.
 * inflate creates the tree and passes it to bind, which finds both children, wraps the navigation
 * subtree in its own binding and throws with the resource name of whichever required child is
 * missing.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * A view binding class for the layout 'activity_baseweb'.
 */
public final class ActivityBasewebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BgNavigationBinding navigationBaseWeb;

    @NonNull
    public final WebView webViewBase;

    /**
     * Private, so bind is the only place that builds an instance, and it does so only after both
     * lookups succeed.
     */
    private ActivityBasewebBinding(@NonNull LinearLayout rootView,
            @NonNull BgNavigationBinding navigationBaseWeb, @NonNull WebView webViewBase) {
        this.rootView = rootView;
        this.navigationBaseWeb = navigationBaseWeb;
        this.webViewBase = webViewBase;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBasewebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBasewebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root for bind; attaching, when
        // asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.activity_baseweb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBasewebBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The navigation view is checked first, so if both children are missing the navigation
            // identifier is the one reported.
            id = R.id.navigation_baseWeb;
            View navigationBaseWeb = ViewBindings.findChildViewById(rootView, id);
            if (navigationBaseWeb == null) {
                break missingId;
            }
            // The nested bind runs before the web view lookup, so a missing web view throws after
            // this nested binding was already created.
            BgNavigationBinding binding_navigationBaseWeb = BgNavigationBinding.bind(navigationBaseWeb);

            id = R.id.webView_base;
            WebView webViewBase = ViewBindings.findChildViewById(rootView, id);
            if (webViewBase == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ActivityBasewebBinding((LinearLayout) rootView, binding_navigationBaseWeb,
                    webViewBase);
        }
        // For example, a missing web view leaves id at its identifier and the message ends with a
        // name like <package>:id/webView_base.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
