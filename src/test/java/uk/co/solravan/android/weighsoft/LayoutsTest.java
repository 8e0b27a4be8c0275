/*
 * Parameterised over the lines of layouts.txt, each line giving one run. A run inflates its layout
 * under AppTheme, getting the layout id by reflection on R.layout. Each id:Class pair is then
 * looked up through R.id and checked against the found view's class or any of its superclasses.
 */
package uk.co.solravan.android.weighsoft;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import uk.co.solravan.android.weighsoft.reference.R;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Each layout inflates and holds the views the code looks up in it, of the classes the code casts them
 * to (layouts.txt: a layout, then id:Class for each view; layouts holding a fragment are inflated by the
 * app's start).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * name "{0}" labels each run with its layout name, the first element of the parameter array.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> layouts() throws Exception {
        List<Object[]> layouts = new ArrayList<>();
        // The resource is looked up next to LayoutsTest's package; if it is missing the stream is
        // null and InputStreamReader throws NullPointerException.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(LayoutsTest.class.getResourceAsStream("layouts.txt"), "UTF-8"))) {
            for (String line; (line = in.readLine()) != null; )
                layouts.add(new Object[]{line.split(" ")[0], line});
        }
        return layouts;
    }

    private final String layout;
    private final String[] views;

    public LayoutsTest(String layout, String line) {
        this.layout = layout;
        String[] parts = line.split(" ");
        // For a line "a b:TextView c:Button" the layout is "a" and views holds "b:TextView" and
        // "c:Button".
        views = java.util.Arrays.copyOfRange(parts, 1, parts.length);
    }

    /**
     * Matches by simple name up the superclass chain, so a Button passes a TextView check, since
     * Button extends TextView.
     */
    private static boolean is(Class<?> type, String simpleName) {
        for (Class<?> c = type; c != null; c = c.getSuperclass())
            if (c.getSimpleName().equals(simpleName)) return true;
        return false;
    }

    @Test
    public void inflatesWithTheViewsTheCodeLooksUp() throws Exception {
        // The theme wrapper lets the theme attributes used in the layouts resolve during
        // inflation.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // getField throws NoSuchFieldException when R.layout has no such name, which fails that
        // run.
        int id = R.layout.class.getField(layout).getInt(null);
        // The FrameLayout parent gives the root its layout params, and false keeps the root from
        // being attached to it.
        View root = LayoutInflater.from(context).inflate(id, new FrameLayout(context), false);
        for (String view : views) {
            String[] idAndClass = view.split(":");
            // An id missing from R.id throws here, while an id that exists but is absent from this
            // layout leaves found null for the assert below.
            View found = root.findViewById(R.id.class.getField(idAndClass[0]).getInt(null));
            assertNotNull(layout + " lacks " + idAndClass[0], found);
            assertTrue(layout + ": " + idAndClass[0] + " is no " + idAndClass[1], is(found.getClass(), idAndClass[1]));
        }
    }
}
