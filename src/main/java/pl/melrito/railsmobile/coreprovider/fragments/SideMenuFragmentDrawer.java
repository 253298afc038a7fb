/*
 * Navigation drawer fragment. onCreateView reads the drawer label and icon resources into static
 * arrays, builds the row list from them and sends row touches through RecyclerTouchListener. The
 * host activity then calls setUp to attach a SideMenuDrawerToggle to its DrawerLayout. The open
 * methods start another screen unless the current activity already is that screen. onCreate
 * prepares logout and exit confirmation builders, which showLogoutDialog and showExitDialog
 * display. Package-private fields let helper classes such as DrawerToggleSyncRunnable reach this
 * fragment's state.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.ArrayResources;
import pl.melrito.railsmobile.coreprovider.DrawableIds;
import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.adapter.NavDrawerAdapter;
import pl.melrito.railsmobile.coreprovider.dto.NavDrawerItem;
import pl.melrito.railsmobile.coreprovider.util.AppContext;
import pl.melrito.railsmobile.coreprovider.util.AppRestarter;
import pl.melrito.railsmobile.coreprovider.util.InAppUpdater;

public class SideMenuFragmentDrawer extends Fragment {

	private static String TAG = "SideMenuFragmentDrawer";

	/**
	 * Static, so all instances share the arrays loaded by the last onCreateView, and they must be
	 * filled before buildDrawerItems runs.
	 */
	private static String[] titles;
	private static int[] images;
	ActionBarDrawerToggle drawerToggle;
	DrawerLayout drawerLayout;
	private RecyclerView drawerList;
	private NavDrawerAdapter drawerAdapter;
	private AlertDialog.Builder logoutDialogBuilder;
	private AlertDialog.Builder exitDialogBuilder;
	View drawerContainer;

	DrawerItemListener itemListener;

	public void setDrawerItemListener(DrawerItemListener listener) {
		this.itemListener = listener;
	}

	/**
	 * Pairs titles[i] with images[i] for each label, so images needs at least as many entries as
	 * titles or indexing fails. No labels give an empty list; calling this before onCreateView
	 * fails on null titles.
	 */
	public static List<NavDrawerItem> buildDrawerItems() {
		List<NavDrawerItem> data = new ArrayList<>();
		// preparing navigation drawer items
		for (int i = 0; i < titles.length; i++) {
			NavDrawerItem navItem = new NavDrawerItem();
			navItem.setTitle(titles[i]);
			navItem.setImage(images[i]);
			data.add(navItem);
		}
		return data;
	}

	/**
	 * Compares the full class name, unlike the other open methods, which compare simple names.
	 * From the main activity nothing happens; elsewhere AppRestarter.restartApp is called.
	 */
	public void openMainActivity() {
		// open the main activity only if another activity is open
		if (getActivity() != null && !getActivity().getClass().getName().equals("pl.melrito.railsmobile.activities.MainActivity")) {
			AppRestarter.restartApp(AppContext.getAppContext());
		}
	}

	public void openSystemInfo() {
		// Comparing simple names means an activity with this name in any package counts as already
		// open.
		if (getActivity() != null && !getActivity().getClass().getSimpleName().equals("SystemInfoActivity")) {
			// create an intent to launch a given system info activity
			Intent intent = new Intent();
			intent.setClassName("pl.melrito.railsmobile", "pl.melrito.railsmobile.activities.SystemInfoActivity");
			// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
			// application context, not from an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			AppContext.getAppContext().startActivity(intent);
		}
	}

	final void openDocumentSynchro() {
		if (getActivity() != null && !getActivity().getClass().getSimpleName().equals("DocumentSynchroActivity")) {
			// create an intent to launch a given document synchro activity
			Intent intent = new Intent();
			intent.setClassName("pl.melrito.railsmobile", "pl.melrito.railsmobile.activities.DocumentSynchroActivity");
			// Same flag rule as above: the start comes from the application context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			AppContext.getAppContext().startActivity(intent);
		}
	}

	public void openSynchronization() {
		if (getActivity() != null && !getActivity().getClass().getSimpleName().equals("SynchronizationActivity")) {
			// create an intent to launch on a given synchronize activity
			Intent intent = new Intent();
			intent.setClassName("pl.melrito.railsmobile", "pl.melrito.railsmobile.activities.SynchronizationActivity");
			// Same flag rule: starting from the application context needs a new task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			AppContext.getAppContext().startActivity(intent);
		}
	}

	public void showLogoutDialog() {
		// Each show() creates a new dialog from the builder made in onCreate, so this must not be
		// called before onCreate.
		logoutDialogBuilder.show();
	}

	public void showExitDialog() {
		exitDialogBuilder.show();
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Builders need the fragment's context and resources, which are available once it is
		// attached.
		initDialogs();
	}

	private void initDialogs() {

		// logout dialog
		logoutDialogBuilder = new AlertDialog.Builder(getContext());
		logoutDialogBuilder.setMessage(getResources().getText(StringResourceIds.question_msg_logout));
		logoutDialogBuilder.setNegativeButton(getResources().getText(StringResourceIds.btn_no), new DismissDialogListener(this));
		logoutDialogBuilder.setPositiveButton(getResources().getText(StringResourceIds.btn_yes), new LogoutDialogListener(this));

		// exit dialog
		exitDialogBuilder = new AlertDialog.Builder(getContext());
		exitDialogBuilder.setMessage(getResources().getText(StringResourceIds.question_msg_exit_and_logout));
		exitDialogBuilder.setNegativeButton(getResources().getText(StringResourceIds.btn_no), new ConfirmCloseListener(this));
		exitDialogBuilder.setPositiveButton(getResources().getText(StringResourceIds.btn_yes), new ConfirmLogoutListener(this));
		exitDialogBuilder.setCancelable(true);
		// The exit dialog has three buttons, no, yes and cancel, each with its own listener
		// holding this fragment.
		exitDialogBuilder.setNeutralButton(getResources().getText(StringResourceIds.btn_cancel), new CloseDialogListener(this));
	}

	final void logout() {
		// Logging out here consists only of sending the exit broadcast through InAppUpdater.
		InAppUpdater.sendExitBroadcast();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(LayoutIds.fragment_navigation_drawer, container, false);
		drawerList = (RecyclerView) layout.findViewById(ViewIds.drawerList);
		CircularImageView navHeaderAvatar = (CircularImageView) layout.findViewById(ViewIds.nav_header_avatar);
		// drawer labels
		titles = getActivity().getResources().getStringArray(ArrayResources.nav_drawer_labels);
		// images
		TypedArray icons = getResources().obtainTypedArray(ArrayResources.nav_drawer_images);
		images = new int[icons.length()];
		for (int i = 0; i < images.length; i++) {
			// getResourceId returns 0 for an entry that is not a resource, so such a row gets
			// image id 0.
			images[i] = icons.getResourceId(i, 0);
		}
		// The TypedArray must be recycled after its last read, here once all ids are copied.
		icons.recycle();
		// drawer avatar
		navHeaderAvatar.setImageResource(DrawableIds.logo);
		// Built only after titles and images are filled, because buildDrawerItems reads them.
		drawerAdapter = new NavDrawerAdapter(getActivity(), buildDrawerItems());
		drawerList.setAdapter(drawerAdapter);
		drawerList.setLayoutManager(new LinearLayoutManager(getActivity()));
		// Row taps and long presses are delivered to a DrawerItemClickListener that holds this
		// fragment.
		drawerList.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), drawerList, new DrawerItemClickListener(this)));
		return layout;
	}

	/**
	 * Called by the host activity once its layout exists. fragmentId is looked up in the activity
	 * to find the drawer view, and the toggle is registered as a drawer listener so it receives
	 * open, close and slide events.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
		drawerContainer = getActivity().findViewById(fragmentId);
		this.drawerLayout = drawerLayout;
		drawerToggle = new SideMenuDrawerToggle(this, getActivity(), drawerLayout, toolbar,
				StringResourceIds.drawer_open,
				StringResourceIds.drawer_close, toolbar);
		this.drawerLayout.addDrawerListener(drawerToggle);
		// update the toggle once the drawer layout is ready
		this.drawerLayout.post(new DrawerToggleSyncRunnable(this));
	}
}
