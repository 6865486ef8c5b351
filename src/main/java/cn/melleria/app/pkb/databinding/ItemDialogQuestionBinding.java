/*
 * Wraps the item_dialog_question layout, a LinearLayout root holding one TextView, so callers can
 * set text through textViewTextListQuestionName and place the row via getRoot. inflate builds the
 * tree and passes it to bind, the only path to the private constructor, so the field is set once
 * and is never null.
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

public final class ItemDialogQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView textViewTextListQuestionName;

    private ItemDialogQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewTextListQuestionName) {
        this.rootView = rootView;
        this.textViewTextListQuestionName = textViewTextListQuestionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to addView below; a null parent with attachToParent true throws
        // there.
        View root = inflater.inflate(R.layout.item_dialog_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogQuestionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.textView_textList_questionName;
            // A null result is the only lookup failure here; the message then names
            // textView_textList_questionName.
            TextView textViewTextListQuestionName = ViewBindings.findChildViewById(rootView, id);
            if (textViewTextListQuestionName == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ItemDialogQuestionBinding((LinearLayout) rootView, textViewTextListQuestionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the int id into its full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
