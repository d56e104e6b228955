// Stand-in for the support library's FragmentTransaction: commit() carries out the replace on the
// main thread's next turn, as the real one does.
package android.support.v4.app;

import android.os.Handler;
import android.os.Looper;

public class FragmentTransaction {

    private final FragmentManager manager;
    private int containerId;
    private Fragment fragment;
    private boolean addToBackStack;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        this.containerId = containerViewId;
        this.fragment = fragment;
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        return this;
    }

    /**
     * Returns nothing; the library's commit returns an int.
     */
    public void commit() {
        new Handler(Looper.getMainLooper()).post(() -> manager.replace(containerId, fragment, addToBackStack));
    }
}
