/*
 * Wraps the item_dialog_choice_workstation layout, a LinearLayout root with a single TextView, in
 * a holder whose textViewChoiceTitle is set once by bind and is never null. Both inflate forms end
 * in bind, which throws a NullPointerException naming the id when that TextView is absent.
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

public final class ItemDialogChoiceWorkstationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView textViewChoiceTitle;

    private ItemDialogChoiceWorkstationBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewChoiceTitle) {
        this.rootView = rootView;
        this.textViewChoiceTitle = textViewChoiceTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogChoiceWorkstationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogChoiceWorkstationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent supplies layout params only; attaching is left to the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_dialog_choice_workstation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogChoiceWorkstationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.textView_choice_title;
            // With just one required view, any lookup failure reports textView_choice_title.
            TextView textViewChoiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewChoiceTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemDialogChoiceWorkstationBinding((LinearLayout) rootView, textViewChoiceTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
