/*
 * Robolectric tests that launch HomeActivity from the manifest's launcher intent, tap its views
 * and check what each tap causes: view intents with their URLs, a share chooser, other screens
 * with their titles, dialogs, toasts and finishing. Each test calls launch() first, because it
 * sets the activity field that every helper reads. click() idles the main looper after the tap, so
 * work posted by the handler, such as an interstitial load, runs before any assertion. next()
 * takes started intents one at a time, so the assertions must follow the order of the taps.
 */
package com.sollavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	
	/**
	 * Prefix of a store details URL; the package id is appended, as in STORE + "com.sollavo".
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=";
	
	/**
	 * Null until launch() runs, so every helper below depends on launch() being called first.
	 */
	private HomeActivity activity;
	
	/** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER intent. */
	private HomeActivity launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails if the launcher entry in the manifest names another activity.
		assertEquals(HomeActivity.class.getName(), launcher.getComponent().getClassName());
		// setup() takes the activity through create, start and resume, so its views exist and its
		// startup toast has shown.
		return activity = Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
	}
	
	private void click(int id) {
		activity.findViewById(id).performClick();
		// Runs runnables posted to the main looper, such as an interstitial's load callback.
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	private Intent next() {
		// Each call removes one started intent from the queue, so a second call returns the next
		// one, or null when none is left.
		return shadowOf(activity).getNextStartedActivity();
	}
	
	private void assertView(String url) {
		Intent intent = next();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}
	
	private void assertInvite() {
		Intent chooser = next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent in its EXTRA_INTENT extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Only the end is checked, so the invite may put any text before the link.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + "com.sollavo"));
	}
	
	/** The screen that the last tap started opens, with its own title. */
	private void assertOpens(Class<? extends Activity> screen, int title) {
		Intent intent = next();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Builds the started screen from the same intent and compares its title with the expected
		// string resource.
		assertEquals(activity.getString(title), Robolectric.buildActivity(screen, intent).setup().get().getTitle());
	}
	
	@Test
	public void start() throws InterruptedException {
		launch();
		assertEquals("آهلا بعودتك ✅", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.getSupportActionBar().isShowing());
		View nav = activity.findViewById(R.id._nav_view);
		// The drawer panel is 280 dp wide, converted to pixels by getDip and cut to an int.
		assertEquals((int) activity.getDip(280), nav.getLayoutParams().width);
		// A screen that is gone leaves no timer thread behind.
		Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		Robolectric.buildActivity(HomeActivity.class).setup().destroy();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
				// Each new timer thread gets up to five seconds to end after destroy().
				thread.join(5000);
				assertFalse(thread.isAlive());
			}
		}
	}
	
	@Test
	public void overflowMenu() {
		launch();
		click(R.id.button1);
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		Menu menu = popup.getMenu();
		// Items 0 to 3 are the chat link, the store page, the invite and exit, in that order.
		assertEquals(4, menu.size());
		PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
		assertTrue(listener.onMenuItemClick(menu.getItem(0)));
		assertView("https://api.whatsapp.com/send?phone=+15550100000");
		assertTrue(listener.onMenuItemClick(menu.getItem(1)));
		assertView(STORE + "com.sollavo");
		assertTrue(listener.onMenuItemClick(menu.getItem(2)));
		assertInvite();
		assertFalse(activity.isFinishing());
		// Only the last item finishes the activity.
		assertTrue(listener.onMenuItemClick(menu.getItem(3)));
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void screensWithInterstitial() {
		launch();
		// The tap starts the screen; idling the main looper lets the interstitial load and show.
		click(R.id.linearone111);
		// Each screen must open with its own string resource as its title.
		assertOpens(Hom3Activity.class, R.string.hom3);
		click(R.id.linear222);
		assertOpens(Home4Activity.class, R.string.home4);
		click(R.id.linear333);
		assertOpens(NewsActivity.class, R.string.news);
	}
	
	@Test
	public void storeLinks() {
		launch();
		click(R.id.linear444);
		assertView(STORE + "com.iraq.students");
		click(R.id.linear161616);
		// The rating row shows a toast before it opens the store page.
		assertEquals("لاتنسى تقييم التطبيق بخمسة نجوم", ShadowToast.getTextOfLatestToast());
		assertView(STORE + "com.sollavo");
		click(R.id.textview2);
		assertView(STORE + "com.sollavo");
	}
	
	@Test
	public void share() {
		launch();
		click(R.id.linear171717);
		assertInvite();
		click(R.id.share);
		assertInvite();
	}
	
	@Test
	public void drawer() {
		launch();
		DrawerLayout drawer = activity.findViewById(R.id._drawer);
		click(R.id.drawerrr);
		// Robolectric draws no frames, so the drawer's slide is finished by hand.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Moves the drawer's slide on to its end position so that it reports open.
		drawer.computeScroll();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(drawer.isDrawerOpen(Gravity.START));
		click(R.id.contact);
		assertOpens(ContactActivity.class, R.string.contact);
		click(R.id.report);
		assertOpens(ReportProblemActivity.class, R.string.report);
	}
	
	@Test
	public void dialogs() {
		launch();
		click(R.id.textview5);
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(info.isShowing());
		// The nut1 view inside the custom layout closes the dialog.
		info.findViewById(R.id.nut1).performClick();
		assertFalse(info.isShowing());
		click(R.id.information);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		// The about dialog's view is a single TextView that holds the about string.
		assertEquals(activity.getString(R.string.about), ((TextView) shadowOf(about).getView()).getText().toString());
	}
	
	private AlertDialog exitDialog() {
		// Back and the navigation icon both show this toast and then the exit question.
		assertEquals("🔴 لاتنسى تقييم التطبيق بخمسة نجوم 🔴", ShadowToast.getTextOfLatestToast());
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("هل تريد الخروج من التطبيق؟", shadowOf(exit).getMessage().toString());
		return exit;
	}
	
	private void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	@Test
	public void backShowsExitDialog() {
		launch();
		// The toolbar's navigation icon takes the same way as Back.
		Toolbar toolbar = activity.findViewById(R.id._toolbar);
		// Clicks every ImageButton child of the toolbar; the navigation icon is one of them.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton) {
				toolbar.getChildAt(i).performClick();
			}
		}
		press(exitDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		// Neutral opens the store page and leaves the screen running; positive then finishes it.
		press(exitDialog(), AlertDialog.BUTTON_NEUTRAL);
		assertView(STORE + "com.sollavo");
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		press(exitDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
	
	@Test
	@Config(qualifiers = "xhdpi")
	public void helperCalls() {
		launch();
		Set<Integer> seen = new HashSet<>();
		// Two hundred draws from the inclusive range 1 to 3; missing any one value has a chance of
		// about 3 × (2/3)^200.
		for (int i = 0; i < 200; i++) {
			int value = activity.getRandom(1, 3);
			assertTrue(value >= 1 && value <= 3);
			seen.add(value);
		}
		assertEquals(3, seen.size());
		ListView list = new ListView(activity);
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice, new String[] {"a", "b", "c", "d"}));
		list.setItemChecked(0, true);
		list.setItemChecked(1, true);
		list.setItemChecked(3, true);
		// After this uncheck only positions 0 and 3 stay checked, and they come back as doubles.
		list.setItemChecked(1, false);
		assertEquals(Arrays.asList(0.0, 3.0), activity.getCheckedItemPositionsToArray(list));
		assertEquals(30f, activity.getDip(15), 0.001f);
	}
}
