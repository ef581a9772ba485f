/*
 * Robolectric tests that drive the app's launcher activity through its screen, dialog, outgoing
 * intent, options menu and lifecycle. Before each test, launch() resolves the activity from the
 * manifest and brings it to the resumed state, so every test starts with a fresh, visible
 * instance. The tests click views and then read the results through Robolectric shadows: the
 * latest alert dialog, the next started intent and the main looper. The menu callbacks are called
 * directly rather than through a real options menu.
 */
package com.cydenex.megaajuda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Drives the lifecycle of the launched activity and is rebuilt before every test; main is the
     * instance it controls.
     */
    private ActivityController<? extends Activity> controller;
    private Activity main;

    /** Starts the activity that the manifest's launcher entry names, as the launcher does. */
    @Before
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cydenex.megaajuda");
        // If the launcher intent is missing, this throws NullPointerException, and if the named
        // class is not an Activity, asSubclass throws ClassCastException.
        Class<? extends Activity> launched =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate and resume, so the views are inflated and the
        // activity is visible before any test reads them.
        controller = Robolectric.buildActivity(launched, intent).setup();
        main = controller.get();
    }

    @Test
    public void launchShowsNumbersAndAdThroughLifecycle() {
        int[] mais = {R.id.txtMais1, R.id.txtMais2, R.id.txtMais3, R.id.txtMais4, R.id.txtMais5, R.id.txtMais6};
        int[] menos = {R.id.txtMenos1, R.id.txtMenos2, R.id.txtMenos3, R.id.txtMenos4, R.id.txtMenos5, R.id.txtMenos6};
        // These texts pair index by index with the id arrays, so txtMais1 must show "5" and
        // txtMenos1 must show "26".
        String[] maisShown = {"5", "4", "54", "51", "33", "53"};
        String[] menosShown = {"26", "22", "21", "9", "45", "15"};
        for (int i = 0; i < 6; i++) {
            assertEquals(maisShown[i], text(mais[i]));
            assertEquals(menosShown[i], text(menos[i]));
        }
        assertEquals("Gerar jogo", text(R.id.btnGerarJogo));
        assertEquals("Resultado", text(R.id.btnResultado));
        LinearLayout ad = main.findViewById(R.id.linearAd);
        assertTrue(ad.getChildAt(0) instanceof AdView);

        // Walks the rest of the lifecycle, with an extra pause and resume, so any exception in
        // those handlers fails the test.
        controller.pause().resume().pause().stop().destroy();
        assertTrue(main.isDestroyed());
    }

    @Test
    public void gerarJogoShowsSixDistinctNumbersInADialogThatOnlyOkCloses() {
        main.findViewById(R.id.btnGerarJogo).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("BOA SORTE!", shadowOf(dialog).getTitle().toString());
        // matches() needs the whole message to fit, so any text before, between or after the six
        // comma-separated numbers fails.
        Matcher numbers = Pattern.compile("Seus numeros são: \n(\\d+), (\\d+), (\\d+), (\\d+), (\\d+), (\\d+)")
                .matcher(shadowOf(dialog).getMessage());
        assertTrue(numbers.matches());
        Set<Integer> distinct = new HashSet<>();
        for (int i = 1; i <= 6; i++) {
            int n = Integer.parseInt(numbers.group(i));
            assertTrue(n >= 1 && n <= 60);
            distinct.add(n);
        }
        // The set drops duplicates, so a size of six proves that all six numbers differ.
        assertEquals(6, distinct.size());
        assertEquals(Gravity.CENTER, ((TextView) dialog.findViewById(android.R.id.message)).getGravity());

        // The dialog must ignore Back and stay open, so only the positive button closes it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper, so the dismissal has happened before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void resultadoOpensTheResultsPage() {
        main.findViewById(R.id.btnResultado).performClick();

        // Returns null if the click started nothing, and the next line would then throw.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("http://www1.caixa.gov.br/loterias/loterias/megasena/megasena_resultado.asp"),
                started.getData());
    }

    @Test
    public void optionsMenuHidesSettings() {
        // The PopupMenu only supplies an empty Menu to pass to the activity's callbacks.
        Menu menu = new PopupMenu(main, main.findViewById(R.id.btnResultado)).getMenu();

        assertTrue(main.onCreateOptionsMenu(menu));
        assertTrue(menu.findItem(R.id.action_settings).isVisible());
        assertTrue(main.onPrepareOptionsMenu(menu));
        assertFalse(menu.findItem(R.id.action_settings).isVisible());
    }

    /**
     * Throws if the id is absent or does not belong to a TextView.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
