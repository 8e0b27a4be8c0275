/*
 * Stand-in for the debug database browser im.dino.dbinspector.activities.DbInspectorActivity (not
 * served here): a plain activity listing the app's databases.
 */
package im.dino.dbinspector.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class DbInspectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, databaseList()));
        setContentView(list);
    }
}
