/*
 * Checks the two menu screens by building each with Robolectric and walking its cards in order.
 * The shared assertCards lays out the RecyclerView and compares the card count and each title. It
 * clicks every card and checks the component of the Intent that click started. The last title has
 * no matching screen class. It must start the main app's MainActivity and leave
 * StandIns.exitAttempts at 1. setUp only calls StandIns.register and starts no server, since no
 * card here waits on one.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.melrito.railsmobile.StandIns;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.mrailsdocpe.R;

/** J2 R7 menu and J3 BTC menu: each card shows its text and starts its screen; Back restarts the main app. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void setUp() {
        StandIns.register();
    }

    @Test
    public void r7MenuCardsOpenTheirScreens() {
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The toolbar title must equal the title_r7DocumentMenu string resource.
        assertEquals(menu.getString(R.string.title_r7DocumentMenu),
                ((Toolbar) menu.findViewById(ViewIds.toolbar)).getTitle().toString());
        // Four titles but three screens, so the fourth card, the Back card, takes the else branch.
        assertCards(menu, new String[]{"Dokument R7", "R7 luzem", "Lista dokumentów R7", "Powrót"},
                R7DocumentWizardActivity.class, R7LocomotiveDocumentWizardActivity.class, R7ListActivity.class);
    }

    @Test
    public void btcMenuCardsOpenTheirScreens() {
        Activity menu = Robolectric.buildActivity(BtcMenuActivity.class).setup().get();
        assertCards(menu, new String[]{"Nowa karta próby hamulca", "Lista kart próby hamulca", "Powrót"},
                BtcDocumentWizardActivity.class, BtcListActivity.class);
    }

    /** The cards in order; the last is Back, which starts the main app's menu and ends this process. */
    private static void assertCards(Activity menu, String[] titles, Class<?>... screens) {
        RecyclerView cards = menu.findViewById(R.id.recycler_view);
        // RecyclerView creates child views only on layout. The 2000 height must fit every card, or
        // getChildAt(i) would be null for the later ones.
        cards.measure(0, 0);
        cards.layout(0, 0, 500, 2000);
        assertEquals(titles.length, cards.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) cards.getChildAt(i).findViewById(ViewIds.title)).getText().toString());
            cards.getChildAt(i).performClick();
            // getNextStartedActivity removes the Intent it returns, so each pass sees only the one
            // its own click started.
            Intent started = shadowOf(menu).getNextStartedActivity();
            if (i < screens.length) {
                assertEquals(screens[i].getName(), started.getComponent().getClassName());
            } else {
                assertEquals("pl.melrito.railsmobile.activities.MainActivity", started.getComponent().getClassName());
                // Exactly one exit attempt is expected after this test's single Back click.
                assertEquals(1, StandIns.exitAttempts);
            }
        }
    }
}
