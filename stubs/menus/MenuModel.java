// Stand-in for androidx.appcompat.view.menu.MenuBuilder (renamed): a Menu.
package menus;

public abstract class MenuModel implements android.view.Menu {
}
