// Stand-in for the support library's ViewPager: shows its adapter's current page and keeps the
// pages within the offscreen limit built around it, hidden.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

public class ViewPager extends FrameLayout {

    private PagerAdapter adapter;
    private final TreeMap<Integer, Object> pages = new TreeMap<>();
    private int currentItem;
    private int offscreenPageLimit = 1;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Pages built for an earlier adapter are not destroyed here, unlike the support library's
     * ViewPager, which destroys them when a new adapter is set.
     */
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        adapter.pager = this;
        currentItem = 0;
        populate();
    }

    /**
     * Any limit is used as given; the support library's ViewPager raises a limit below 1 to 1.
     */
    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
        populate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        currentItem = item;
        populate();
    }

    void dataSetChanged() {
        destroyPages(page -> adapter.getItemPosition(page.getValue()) == PagerAdapter.POSITION_NONE);
        populate();
    }

    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        destroyPages(page -> page.getKey() >= count || Math.abs(page.getKey() - currentItem) > offscreenPageLimit);
        for (int i = Math.max(0, currentItem - offscreenPageLimit); i <= Math.min(count - 1, currentItem + offscreenPageLimit); i++) {
            if (!pages.containsKey(i)) {
                pages.put(i, adapter.instantiateItem(this, i));
            }
        }
        Object current = pages.get(currentItem);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(current != null && adapter.isViewFromObject(child, current) ? VISIBLE : GONE);
        }
    }

    private void destroyPages(Predicate<Map.Entry<Integer, Object>> gone) {
        for (Iterator<Map.Entry<Integer, Object>> it = pages.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Object> page = it.next();
            if (gone.test(page)) {
                adapter.destroyItem(this, page.getKey(), page.getValue());
                it.remove();
            }
        }
    }
}
