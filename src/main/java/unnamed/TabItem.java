package unnamed;

import com.ashokvarma.bottomnavigation.BottomNavigationItem;

/** A tab of Home's bottom bar: its selected icon and its title. */
public class TabItem extends BottomNavigationItem {

    public TabItem(int iconRes, String title) {
        super(iconRes, title);
    }
}
