package common.ui.list.support;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

/**
 * Builds the extras for a screen opened from a list item.
 */
public final class ListItemBundles {

    /** A new Bundle holding the tapped item's text under key. */
    public static Bundle create(AdapterView<?> parent, int position, Intent intent, String key) {
        Bundle bundle = new Bundle();
        bundle.putString(key, (String) parent.getItemAtPosition(position));
        return bundle;
    }
}
