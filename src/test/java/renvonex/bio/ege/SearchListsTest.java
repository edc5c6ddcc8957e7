/*
 * Checks the search fields of Terms, C_chelimnog and C_evolzakon. Typing into R.id.editText
 * refilters R.id.listView case-insensitively after trimming spaces, and a blank query restores the
 * full list in its original order. The two C_ screens show a shorter free list until premium is
 * owned, and a search covers only the list on show. Each of them is rebuilt after Support.own so
 * that it picks up premium.
 */
package renvonex.bio.ege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchListsTest {

    /** Types the query into the search field and returns the items the list then holds. */
    static List<String> search(Activity screen, String query) {
        ((EditText) screen.findViewById(R.id.editText)).setText(query);
        // The adapter is read right after setText with no looper idle in between, so the test
        // expects the filter to have applied already.
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.listView)).getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add((String) adapter.getItem(i));
        }
        return items;
    }

    /** The text the list's first row shows. */
    static String firstRow(Activity screen) {
        ListView list = screen.findViewById(R.id.listView);
        // Renders row 0 with a null convertView and reads android.R.id.text1, checking the text
        // the row layout shows rather than the item string.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void termsSearchNarrowsIgnoringCaseAndSurroundingSpaces() {
        Terms terms = Robolectric.buildActivity(Terms.class).setup().get();
        List<String> all = Arrays.asList(terms.allTerms);
        // An empty query gives every term in array order.
        assertEquals(all, search(terms, ""));

        List<String> found = search(terms, "митоз");
        assertEquals(1, found.size());
        assertTrue(found.get(0).startsWith("Митоз"));
        // Clearing the query after a narrowed search brings back the whole list.
        assertEquals(all, search(terms, ""));
        assertEquals(all, search(terms, "   "));
        // Surrounding spaces and a capital letter still find the same single term.
        assertEquals(found, search(terms, " Митоз "));
        // A query that matches nothing leaves an empty list.
        assertEquals(0, search(terms, "ъъъ").size());
    }

    @Test
    public void chelimnogShowsThePreviewUnpaidAndTheFullListPaid() {
        C_chelimnog screen = Robolectric.buildActivity(C_chelimnog.class).setup().get();
        assertEquals(Arrays.asList(screen.previewItems), search(screen, ""));
        // The unpaid preview is strictly shorter than the premium list.
        assertTrue(screen.previewItems.length < screen.premiumItems.length);
        assertTrue(firstRow(screen).startsWith("Какую функцию выполняют эритроциты?"));
        // "насеком" appears only in the premium list, so the unpaid search finds nothing.
        assertEquals(0, search(screen, "насеком").size());

        Support.own("premium");
        screen = Robolectric.buildActivity(C_chelimnog.class).setup().get();
        List<String> all = Arrays.asList(screen.premiumItems);
        assertEquals(all, search(screen, ""));
        List<String> found = search(screen, "насеком");
        assertEquals(1, found.size());
        assertTrue(found.get(0).contains("насекомые"));
        assertTrue(firstRow(screen).startsWith("Чем насекомые отличаются от паукообразных?"));
        assertEquals(found, search(screen, " Насеком "));
        assertEquals(all, search(screen, ""));
        assertEquals(all, search(screen, "   "));
        assertEquals(0, search(screen, "ъъъ").size());
    }

    @Test
    public void evolzakonShowsTheFreeListUnpaidAndTheFullListPaid() {
        C_evolzakon screen = Robolectric.buildActivity(C_evolzakon.class).setup().get();
        assertEquals(Arrays.asList(screen.freeItems), search(screen, ""));
        assertTrue(screen.freeItems.length < screen.fullItems.length);
        // Only the second free item mentions Дарвин, so the result is that one item.
        assertEquals(Arrays.asList(screen.freeItems[1]), search(screen, "дарвин"));
        assertTrue(firstRow(screen).startsWith("Какие движущие силы эволюции назвал Дарвин?"));
        // "закон" matches no free item; with premium it matches full items 2 to 4, since
        // subList(2, 5) excludes index 5.
        assertEquals(0, search(screen, "закон").size());

        Support.own("premium");
        screen = Robolectric.buildActivity(C_evolzakon.class).setup().get();
        List<String> all = Arrays.asList(screen.fullItems);
        assertEquals(all, search(screen, ""));
        assertEquals(all.subList(2, 5), search(screen, "закон"));
        // The first rendered row follows the full list once premium is owned.
        assertTrue(firstRow(screen).startsWith("Что утверждает закон Харди"));
        assertEquals(all.subList(2, 5), search(screen, " Закон "));
        assertEquals(all, search(screen, ""));
        assertEquals(all, search(screen, "   "));
        assertEquals(0, search(screen, "ъъъ").size());
    }
}
