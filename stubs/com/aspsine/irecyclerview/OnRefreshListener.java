/*
 * Stand-in for IRecyclerView's com.aspsine.irecyclerview.OnRefreshListener: called when the user
 * pulls the list down to refresh it.
 */
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
