/*
 * Drawer toggle that rebuilds the activity's options menu whenever the drawer fully opens or
 * closes, and fades the toolbar while the drawer slides.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * A drawer toggle connecting the navigation drawer to the top action bar
 */
class SideMenuDrawerToggle extends ActionBarDrawerToggle {

	final SideMenuFragmentDrawer owner;
	final Toolbar toolbar;

	/**
	 * The first toolbar goes to the superclass for the navigation icon, and toolbar2 is the one
	 * faded; SideMenuFragmentDrawer.setUp passes the same toolbar for both.
	 */
	SideMenuDrawerToggle(SideMenuFragmentDrawer owner, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDesc, int closeDrawerContentDesc, Toolbar toolbar2) {
		super(activity, drawerLayout, toolbar, openDrawerContentDesc, closeDrawerContentDesc);
		this.owner = owner;
		this.toolbar = toolbar2;
	}

	@Override public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		owner.getActivity().invalidateOptionsMenu();
	}

	@Override public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		owner.getActivity().invalidateOptionsMenu();
	}

	@Override public void onDrawerSlide(View drawerView, float slideOffset) {
		super.onDrawerSlide(drawerView, slideOffset);
		// Alpha falls linearly from 1 when closed to 0.5 when fully open; a half-open drawer
		// (offset 0.5) gives 0.75.
		toolbar.setAlpha(1 - slideOffset / 2);
	}

}
