/*
 * Checks Tables_ch, the table list, and Tables_sh, the screen one of its rows opens. Row clicks go
 * through ShadowListView.performItemClick, and the started intent is fed to Tables_sh, so the
 * table is checked with the title, picture and notice toast that its list passes on. The
 * queryField search narrows the rows, and a locked row starts nothing but shows the premium
 * notice.
 */
package renvonex.bio.ege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TablesTest {

    @Test
    public void freeRowOpensItsTableWithItsTitlePictureAndNotice() {
        Tables_ch list = Robolectric.buildActivity(Tables_ch.class).setup().get();
        // Row 1 is a free table, so its click starts Tables_sh.
        shadowOf((ListView) list.findViewById(R.id.listView)).performItemClick(1);
        Intent opened = shadowOf(list).getNextStartedActivity();

        Tables_sh table = Robolectric.buildActivity(Tables_sh.class, opened).setup().get();
        assertEquals(list.topics[1], ((TextView) table.findViewById(R.id.textView)).getText().toString());
        ImageView picture = table.findViewById(R.id.imageView);
        // The picture is compared by the resource id it was created from.
        assertEquals(R.drawable.t1, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals("Двойной клик по таблице увеличит ее =)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchKeepsTheMatchingRowsAndALockedOneAsksForPremium() {
        Tables_ch list = Robolectric.buildActivity(Tables_ch.class).setup().get();
        ListView rows = list.findViewById(R.id.listView);
        // With spaces around it and a capital letter, "Мозг" still matches three rows, kept in
        // list order.
        list.queryField.setText("  Мозг ");
        assertEquals(3, rows.getAdapter().getCount());
        // Items carry a newline before and after the title, so the comparison includes both.
        assertEquals("\nОсновные отделы головного мозга\n", rows.getAdapter().getItem(0));
        assertEquals("\nСтроение переднего мозга\n", rows.getAdapter().getItem(1));
        assertEquals("\nСтроение спинного мозга\n", rows.getAdapter().getItem(2));

        list.queryField.setText("");
        assertEquals(list.topics.length, rows.getAdapter().getCount());
        // With an empty query, row 0 is locked: it starts nothing and shows the premium dialog.
        shadowOf(rows).performItemClick(0);
        assertNull(shadowOf(list).getNextStartedActivity());
        assertTrue(Support.message().startsWith("Эта тема доступна после активаци премиум доступа"));
    }
}
