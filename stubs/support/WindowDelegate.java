// Stand-in for androidx.appcompat.app.AppCompatDelegateImpl (renamed): its window and closeMenu.
package support;

import android.view.Window;
import menus.MenuModel;

public class WindowDelegate {
    public final Window window;

    public WindowDelegate(Window window) {
        this.window = window;
    }

    public void closeMenu(MenuModel menu) {
        menu.close();
    }
}
