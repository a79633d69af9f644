// Stand-in for androidx.appcompat.view.menu.MenuPresenter.Callback (renamed).
package menus;

public interface MenuCallback {
    boolean onOpenSubMenu(MenuModel menu);

    void onCloseMenu(MenuModel menu, boolean allMenusClosing);
}
