/*
 * Finds the first EditText in the latest dialog, sets the given text on it and lets the host
 * settle. It throws IllegalStateException when no dialog is showing or the dialog has no text
 * field.
 */
package cn.melleria.app.pkb.host;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.robolectric.shadows.ShadowDialog;

/** Plays the user typing into the text field of the showing dialog (fields the app builds in code, without an id). */
public final class DialogInput {
    private DialogInput() {
    }

    public static void type(AppHost host, String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) throw new IllegalStateException("no dialog is showing");
        EditText field = find(d.getWindow().getDecorView());
        if (field == null) throw new IllegalStateException("the dialog has no text field");
        field.requestFocus();
        field.setText(text);
        host.settle();
    }

    /**
     * Searches depth first with children in index order, so the first field in layout order wins;
     * returns null when the subtree has none.
     */
    private static EditText find(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = find(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
