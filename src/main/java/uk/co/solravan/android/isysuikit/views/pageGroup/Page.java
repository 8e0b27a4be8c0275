/*
 * Contract each page of a page group provides: title, icon, lifecycle callbacks.
 */
package uk.co.solravan.android.isysuikit.views.pageGroup;

public interface Page {
	
	String getTitle();
	void onStop();
	void onPause();
	void onStart();
	void onResume();
	void onRefresh();
	int getIconResource();

}
