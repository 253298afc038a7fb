/*
 * Callback taking a tapped view and its position; SideMenuFragmentDrawer stores one as
 * itemListener.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.view.View;

public interface DrawerItemListener {

	void onItemClick(View view, int position);

}
