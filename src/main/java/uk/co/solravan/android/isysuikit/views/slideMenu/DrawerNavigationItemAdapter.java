package uk.co.solravan.android.isysuikit.views.slideMenu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysuikit.applicationFramework.IsysMenuMemberWrapper;

/**
 * Lists the drawer's menu items: each row shows the item's icon, its short title and its pending
 * text (hidden when the item has none). A locked item is drawn faded but stays clickable, so the
 * drawer can tell the user why it is blocked.
 */
public class DrawerNavigationItemAdapter extends BaseAdapter {

    /** Opacity of a locked item's row. */
    private static final float LOCKED_ALPHA = 0.4f;

    private final Activity activity;
    private final List<IsysMenuMemberWrapper> items;

    public DrawerNavigationItemAdapter(Activity activity, List<IsysMenuMemberWrapper> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public IsysMenuMemberWrapper getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = activity.getLayoutInflater().inflate(R.layout.drawer_navigation_item, parent, false);
        }
        IsysMenuMemberWrapper item = getItem(position);

        ImageView icon = (ImageView) row.findViewById(R.id.drawerItemIcon);
        TextView title = (TextView) row.findViewById(R.id.drawerItemTitle);
        TextView pending = (TextView) row.findViewById(R.id.drawerItemPending);

        // 0 means the item has no icon or title resource.
        if (item.getIconDrawableResourceId() != 0) {
            icon.setImageResource(item.getIconDrawableResourceId());
        } else {
            icon.setImageDrawable(null);
        }
        if (item.getShortMenuTitleResourceId() != 0) {
            title.setText(item.getShortMenuTitleResourceId());
        } else {
            title.setText("");
        }

        String pendingText = item.getPendingText(activity);
        if (pendingText == null || pendingText.isEmpty()) {
            pending.setText("");
            pending.setVisibility(View.GONE);
        } else {
            pending.setText(pendingText);
            pending.setVisibility(View.VISIBLE);
        }

        row.setAlpha(item.isLocked(activity) ? LOCKED_ALPHA : 1f);
        return row;
    }
}
