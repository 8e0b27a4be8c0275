/*
 * Runs a side navigation drawer holding a list of menu items and a log-off button; these swap page
 * fragments in the host activity and report back to it through NavigationDrawerCallbacks. The host
 * must implement that interface. setUp must be called after onCreateView, because it wires
 * listeners onto the views found there and needs the drawer layout and container view id.
 * Selecting an unlocked item replaces the fragment in R.id.container, after removing any fragment
 * in R.id.container2. The selected position survives recreation through the saved-state bundle,
 * and restore reapplies it.
 */
package uk.co.solravan.android.isysuikit.views.slideMenu;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysuikit.applicationFramework.IsysMenuMemberWrapper;
import uk.co.solravan.android.isysuikit.views.pageGroup.PageGroupFragment;
import uk.co.solravan.android.isysutils.utilities.ViewUtils;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment {

	private static final String STATE_SELECTED_NAVIGATION_DRAWER_POSITION = "selected_navigation_drawer_position";
	private TextView logOffButton;

	/**
	 * A pointer to the current callbacks instance (the Activity).
	 */
	private WeakReference<NavigationDrawerCallbacks> callbacks;

	/**
	 * The drawer layout hosting this fragment.
	 */
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerListView;
	private View mFragmentContainerView;

	/**
	 * -1 means nothing is selected yet; restore replaces any out-of-range index with the default
	 * item.
	 */
	private int mCurrentSelectedPosition = -1;
	private boolean mFromSavedInstanceState;

	/**
	 * Held in dp and converted to pixels each time the padding is applied.
	 */
	int bottomPadding = 0;
	private List<IsysMenuMemberWrapper> navigationDrawerItems = new ArrayList<>();

	/**
	 * Takes effect on the next refreshAdapter, which builds the adapter from the list held at that
	 * moment.
	 */
	public void setNavigationDrawerItems(List<IsysMenuMemberWrapper> navigationDrawerItems) {
		this.navigationDrawerItems = navigationDrawerItems;
	}

	/**
	 * Applied now only if setUp has already found the container view; otherwise setUp applies the
	 * stored amount.
	 */
	public void setBottomPadding(int amount) {
		bottomPadding = amount;
		if (mFragmentContainerView != null)
			mFragmentContainerView.setPadding(0, 0, 0, ViewUtils.dpToPixels(getActivity(), bottomPadding));
	}

	/**
	 * Needs setUp to have run first, as mDrawerLayout is only assigned there; the same holds for
	 * unlock.
	 */
	public void lock() {
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
	}

	public void unlock() {
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Restore the previously selected drawer position.
		if (savedInstanceState != null) {
			mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_NAVIGATION_DRAWER_POSITION);
			mFromSavedInstanceState = true;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		RelativeLayout topLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

		mDrawerListView = (ListView) topLayout.findViewById(R.id.drawerList);

		logOffButton = (TextView) topLayout.findViewById(R.id.logoff);

		return topLayout;
	}

	public boolean isDrawerOpen() {
		return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
	}

	public void refreshAdapter() {
		DrawerNavigationItemAdapter drawerAdapter = new DrawerNavigationItemAdapter(getActivity(), navigationDrawerItems);
		mDrawerListView.setAdapter(drawerAdapter);

		// While the drawer is open, force the list and its checked item to redraw.
		if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
			// Posted to the main looper so the redraw runs after the current main-thread work,
			// once the new adapter is in place.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					mDrawerListView.invalidateViews();
					mDrawerListView.setItemChecked(mCurrentSelectedPosition, true);
					mDrawerListView.refreshDrawableState();
				}
			});
		}
	}

	/**
	 * onCreateView must have run, because the list and log-off button are used here, and
	 * fragmentId must name a view in the activity's layout.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		mFragmentContainerView = getActivity().findViewById(fragmentId);
		mFragmentContainerView.setPadding(0, 0, 0, ViewUtils.dpToPixels(getActivity(), bottomPadding));
		mDrawerLayout = drawerLayout;

		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

		refreshAdapter();

		logOffButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// DOWN returns true so that later events of the same touch arrive. UP closes the
				// drawer, tells the activity, then falls through to reset the colour, as CANCEL
				// does.
				switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						logOffButton.setBackgroundColor(getResources().getColor(R.color.isys_blue_highlight));
						return true;
					case MotionEvent.ACTION_UP:
						closeDrawer();
						callbacks.get().onLogoutClicked();
						//* FALLS THROUGH *//
					case MotionEvent.ACTION_CANCEL:
						logOffButton.setBackgroundColor(getResources().getColor(R.color.isys_blue));
						return true;
					default:
						return false;
				}
			}
		});

		mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectItem(position);

			}
		});
	}

	/**
	 * For example, with three items a saved position of -1 or 5 becomes startingDefaultFragment,
	 * as does a valid position whose item is now locked. The selection is forced, so the page
	 * fragment is created even when the position hasn't changed.
	 */
	public void restore(int startingDefaultFragment) {
		if (mCurrentSelectedPosition < 0 || mCurrentSelectedPosition > navigationDrawerItems.size() - 1) {
			mCurrentSelectedPosition = startingDefaultFragment;
		}

		if (navigationDrawerItems.get(mCurrentSelectedPosition).isLocked(getActivity())) {
			mCurrentSelectedPosition = startingDefaultFragment;
		}

		selectItem(mCurrentSelectedPosition, true);
	}

	public void selectItem(int position) {
		selectItem(position, false);
	}

	/**
	 * Does nothing until setUp has run. A new position, or any forced call, loads or blocks the
	 * item. Picking the current item again only closes the drawer and may switch pages.
	 */
	public void selectItem(int position, boolean forceStartFragment) {
		Log.i("Drawer","selecting item");
		if (mDrawerListView != null && mDrawerLayout != null) {
			IsysMenuMemberWrapper navigationItem = navigationDrawerItems.get(position);
			if (forceStartFragment || position != mCurrentSelectedPosition) {
				if (navigationItem.isLocked(getActivity())) {
					// Re-checks the previous row so the highlight stays off the blocked item.
					mDrawerListView.setItemChecked(mCurrentSelectedPosition, true);
					callbacks.get().onNavigationDrawerItemBlocked(getResources().getString(navigationItem.getLockMessageResourceId()));
				} else {
					mCurrentSelectedPosition = position;
					mDrawerListView.setItemChecked(position, true);
					Fragment fragment = null;

					try {
						fragment = navigationItem.getFragment().newInstance();
					} catch (Exception e) {
						e.printStackTrace();
					}
					FragmentManager manager = getFragmentManager();

					// Whatever occupies the secondary container is removed, leaving only the new
					// page.
					Fragment workflowFragment = manager.findFragmentById(R.id.container2);

					if (workflowFragment != null) {
						getActivity().getFragmentManager().beginTransaction().setCustomAnimations(R.animator.item_fades_in, R.animator.item_fades_out).remove(workflowFragment).commitAllowingStateLoss();
					}

					FragmentTransaction ft = manager.beginTransaction();
					ft.setCustomAnimations(R.animator.item_fades_in, R.animator.item_fades_out);
					ft.replace(R.id.container, fragment);

					// Allowing state loss lets the swap go ahead after the activity's state has
					// been saved, instead of throwing.
					ft.commitAllowingStateLoss();
				}
				mDrawerLayout.closeDrawer(mFragmentContainerView);
			} else {
				mDrawerLayout.closeDrawer(mFragmentContainerView);
				FragmentManager manager = getFragmentManager();
				Fragment workflowFragment = manager.findFragmentById(R.id.container2);

				// A repeat tap switches a page group to page 2 only when no secondary fragment is
				// showing.
				if (workflowFragment == null) {
					Fragment currentFragment = manager.findFragmentById(R.id.container);

					if (currentFragment instanceof PageGroupFragment) {
						((PageGroupFragment)currentFragment).switchPage(2);
					}
				}
			}

		}
	}

	public void openDrawer() {
		if (mDrawerLayout != null) {
			mDrawerLayout.openDrawer(mFragmentContainerView);
		}
	}

	public void closeDrawer() {
		if (mDrawerLayout != null) {
			mDrawerLayout.closeDrawer(mFragmentContainerView);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// An activity that doesn't implement the interface fails this cast, and the error is
			// rethrown with a clearer message. The weak reference means the fragment doesn't keep
			// the activity reachable.
			callbacks = new WeakReference<NavigationDrawerCallbacks>((NavigationDrawerCallbacks) activity);
		} catch (ClassCastException e) {
			throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
		}

	}

	@Override
	public void onDetach() {
		super.onDetach();
		// The log-off and blocked-item paths call callbacks.get(), so they may only run while the
		// fragment is attached.
		callbacks.clear();
		callbacks = null;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate; -1 is saved when nothing has been selected.
		outState.putInt(STATE_SELECTED_NAVIGATION_DRAWER_POSITION, mCurrentSelectedPosition);
	}

	/**
	 * Callbacks interface that all activities using this fragment must implement.
	 */
	public interface NavigationDrawerCallbacks {

		/**
		 * Called when the log off item is selected in the drawer
		 */
		void onLogoutClicked();

		/**
		 * Called when an item in the navigation drawer cannot be selected
		 *
		 * @param message the reason the item is blocked
		 */
		void onNavigationDrawerItemBlocked(String message);
	}

}
