/*
 * Finds every ViewBinding class in the databinding package and inflates each one through a
 * Robolectric activity, collecting every failure. At the end it fails once with a report, so one
 * broken layout does not hide the others.
 */
package zhx.application;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every view binding class in the build inflates its own layout: its bind() finds each view it
 * names, of the type it expects, under the layout's root of the type it expects.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflationTest {

    /**
     * Only classes directly in this package are scanned, not its subpackages.
     */
    private static final String PACKAGE = "zhx.application.databinding";

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // created, not started: views that register for activity results (BankLayout) do so while it is created
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The inflater comes from a real activity, so themed attributes and AppCompat views
        // resolve while the layouts are inflated.
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> names = bindingClassNames();
        // An empty list would let the loop pass without checking anything, so it fails here
        // instead.
        assertTrue("no binding classes found", names.size() > 0);
        List<String> broken = new ArrayList<>();
        for (String name : names) {
            // forName sits outside the try, so a class that cannot load aborts the whole test
            // rather than being reported.
            Class<?> type = Class.forName(PACKAGE + "." + name);
            try {
                Object binding;
                try {
                    // inflate is static, so it is invoked with a null receiver.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class);
                    binding = inflate.invoke(null, inflater);
                } catch (NoSuchMethodException mergeRoot) {
                    // Layouts whose root is a merge tag only get the two-argument inflate, because
                    // they need a parent to attach to; a fresh FrameLayout serves as that parent.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = inflate.invoke(null, inflater, new FrameLayout(activity));
                }
                if (binding == null) {
                    broken.add(name + ": null");
                }
            } catch (InvocationTargetException e) {
                // The wrapped cause is the exception thrown inside the binding, and it usually
                // names the missing view or the type that does not match.
                Throwable cause = e.getCause();
                broken.add(name + ": " + cause.getClass().getSimpleName() + ": " + cause.getMessage());
            }
        }
        if (!broken.isEmpty()) {
            // The report reads, for example, "2 of 40 layouts don't match their binding:" followed
            // by one line per class.
            fail(broken.size() + " of " + names.size() + " layouts don't match their binding:\n"
                    + String.join("\n", broken));
        }
    }

    /** The binding classes compiled into the build, read from the class folder. */
    private static List<String> bindingClassNames() throws Exception {
        URL url = BindingInflationTest.class.getClassLoader().getResource(PACKAGE.replace('.', '/'));
        // When the package resource is missing or is not a plain directory, such as inside a jar,
        // the path target/classes is tried relative to the working directory.
        File dir = url != null && "file".equals(url.getProtocol())
                ? new File(url.toURI()) : new File("target/classes/" + PACKAGE.replace('.', '/'));
        // Names containing $ are nested or anonymous classes, not bindings, so they are skipped.
        String[] files = dir.list((d, n) -> n.endsWith("Binding.class") && !n.contains("$"));
        List<String> names = new ArrayList<>();
        // list returns null for a directory that does not exist; the empty result then fails the
        // size assertion.
        if (files != null) {
            // Sorting keeps the report in the same order from one run to the next.
            Arrays.sort(files);
            for (String f : files) {
                // For example, "SomeLayoutBinding.class" becomes "SomeLayoutBinding".
                names.add(f.substring(0, f.length() - ".class".length()));
            }
        }
        return names;
    }
}
