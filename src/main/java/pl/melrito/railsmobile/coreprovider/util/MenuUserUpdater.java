/*
 * Sets the icon and title of the menu's user item from the current user's full name and the
 * default locomotive description; with no user the name is empty.
 */
package pl.melrito.railsmobile.coreprovider.util;

import android.view.Menu;
import android.view.MenuItem;

import pl.melrito.railsmobile.coreprovider.DrawableIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.settings.DefaultLocomotiveHolder;
import pl.melrito.railsmobile.coreprovider.settings.UserContext;

public final class MenuUserUpdater {

	public static void updateMenuUser(Menu menu) {
		MenuItem menuItem = menu.findItem(ViewIds.title_locomotive_user);
		String name = "";
		if (UserContext.getCurrentUser() != null) {
			name = UserContext.getCurrentUser().getFullName();
		}

		// An empty description counts as no locomotive, giving the user icon and the name alone.
		// Otherwise the title is the description, a line break, then the name, so "A" and "B" give
		// "A\nB".
		if (DefaultLocomotiveHolder.hasDefaultLocomotive()) {
			if (DefaultLocomotiveHolder.getDefaultDescription().equals("")) {
				menuItem.setIcon(DrawableIds.ic_action_user_white);
				menuItem.setTitle(name);
			} else {
				menuItem.setIcon(DrawableIds.ic_action_train_white);
				menuItem.setTitle(DefaultLocomotiveHolder.getDefaultDescription() + "\n" + name);
			}
		} else {
			menuItem.setIcon(DrawableIds.ic_action_user_white);
			menuItem.setTitle(name);
		}
	}

}
