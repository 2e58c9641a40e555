// Stand-in for the support Toolbar's menu-click listener; a(MenuItem) is called for the framework's callback.
package android.support.v7.widget;

import android.view.MenuItem;

public interface fr extends android.widget.Toolbar.OnMenuItemClickListener {
    boolean a(MenuItem item);

    @Override
    default boolean onMenuItemClick(MenuItem item) {
        return a(item);
    }
}
