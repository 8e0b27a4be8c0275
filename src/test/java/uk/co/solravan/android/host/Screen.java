/*
 * Renders what the app shows as plain text for test assertions: the activity's shown views, then
 * the latest dialog if it is still showing, then the latest toast, each extra part under its own
 * header line. walk turns each shown view into at most one line by its kind and skips hidden
 * subtrees. texts dumps every TextView with no visibility check. find and startingWith gather
 * matching shown views through collect in depth-first order, while first also searches hidden
 * views.
 */
package uk.co.solravan.android.host;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** What a person sees: the text of the visible views of the activity and of the dialog on top. */
public final class Screen {
    /**
     * Only static helpers, so no instances.
     */
    private Screen() {
    }

    public static String of(Activity activity) {
        StringBuilder out = new StringBuilder();
        // The activity may be null or have no window yet; the text then starts with the dialog or
        // toast part.
        if (activity != null && activity.getWindow() != null)
            walk(activity.getWindow().getDecorView(), out);
        // ShadowDialog keeps the most recently created dialog even after dismissal, so isShowing
        // keeps dismissed dialogs out.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            out.append("-- dialog --\n");
            walk(dialog.getWindow().getDecorView(), out);
        }
        Toast toast = ShadowToast.getLatestToast();
        // A toast with its own view lists every TextView in it via texts; a text-only toast falls
        // back to ShadowToast's recorded text.
        if (toast != null && toast.getView() != null) {
            out.append("-- toast --\n");
            texts(toast.getView(), out);
        } else if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("-- toast --\n").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    /** The visible views under root showing the given text (exactly), for tapping. */
    public static List<View> find(View root, String text) {
        List<View> found = new ArrayList<>();
        // contentEquals compares character content, so styled text matches plain text of the same
        // characters.
        collect(root, view -> view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.equals(String.valueOf(view.getContentDescription())), found);
        return found;
    }

    /** The visible views under root whose text starts with the given text, in the order they show. */
    public static List<View> startingWith(View root, String start) {
        List<View> found = new ArrayList<>();
        collect(root, view -> view instanceof TextView && ((TextView) view).getText().toString().startsWith(start), found);
        return found;
    }

    /** The visible views under root that match, in the order they show. */
    private static void collect(View view, Predicate<View> match, List<View> found) {
        // isShown is false for every descendant of a hidden view, so returning here prunes the
        // whole subtree.
        if (!view.isShown()) return;
        if (match.test(view)) found.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), match, found);
    }

    /** The first view of the type under root (itself included), shown or not. */
    public static <T extends View> T first(View view, Class<T> type) {
        // Preorder: the root is tested before its children, and the first match in child order
        // wins.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    private static void walk(View view, StringBuilder out) {
        if (!view.isShown()) return;
        // Branch order matters: EditText is a TextView and CompoundButton is a Button, so they
        // must be tested before the Button and TextView cases.
        String line = null;
        if (view instanceof Spinner) {
            StringBuilder selected = new StringBuilder();
            // The selected item is rendered into its own buffer and folded onto one line, e.g. a
            // selected "Wood" gives "<Wood v>"; with no selection it gives "< v>".
            if (((Spinner) view).getSelectedView() != null) walk(((Spinner) view).getSelectedView(), selected);
            line = "<" + selected.toString().trim().replace('\n', ' ') + " v>";
        } else if (view instanceof EditText)
            line = "[" + ((EditText) view).getText() + "_]";
        else if (view instanceof CompoundButton)
            line = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + ((TextView) view).getText();
        else if (view instanceof Button || (view instanceof TextView && view.isClickable()))
            line = "[" + ((TextView) view).getText() + "]";
        else if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            line = ((TextView) view).getText().toString();
        else if (view.isClickable() && view.getContentDescription() != null)
            line = "[" + view.getContentDescription() + "]";
        // Empty, non-clickable TextViews and plain containers add no line.
        if (line != null) out.append(line.trim()).append('\n');
        // A spinner's children are not walked, since its selection is already on its own line.
        if (view instanceof ViewGroup && !(view instanceof Spinner))
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                walk(((ViewGroup) view).getChildAt(i), out);
    }
}
