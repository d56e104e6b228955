// Stand-in for the support library's FragmentManager: shows one fragment per container and keeps
// the back stack of the fragments that replace() put away.
package android.support.v4.app;

import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;

public class FragmentManager {

    private record BackStackEntry(int containerId, Fragment fragment) {
    }

    private final FragmentActivity activity;
    private final SparseArray<Fragment> shown = new SparseArray<>();
    private final ArrayDeque<BackStackEntry> backStack = new ArrayDeque<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    void replace(int containerId, Fragment fragment, boolean addToBackStack) {
        if (addToBackStack) {
            backStack.push(new BackStackEntry(containerId, shown.get(containerId)));
        }
        show(containerId, fragment);
    }

    boolean popBackStack() {
        if (backStack.isEmpty()) {
            return false;
        }
        BackStackEntry entry = backStack.pop();
        show(entry.containerId(), entry.fragment());
        return true;
    }

    /** The activity is destroyed: each fragment with a view loses it and leaves the activity. */
    void destroy() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < shown.size(); i++) {
            fragments.add(shown.valueAt(i));
        }
        backStack.forEach(entry -> fragments.add(entry.fragment()));
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.view != null) {
                fragment.onDestroyView();
                fragment.view = null;
                fragment.activity = null;
            }
        }
    }

    private void show(int containerId, Fragment fragment) {
        ViewGroup container = activity.findViewById(containerId);
        container.removeAllViews();
        shown.put(containerId, fragment);
        if (fragment == null) {
            return;
        }
        // A fragment keeping its view is shown again without a new onCreateView; the support
        // library destroys the view of a fragment sent to the back stack and calls onCreateView
        // again when it returns.
        if (fragment.view == null) {
            fragment.activity = activity;
            fragment.onCreate(null);
            fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        }
        container.addView(fragment.view);
    }
}
