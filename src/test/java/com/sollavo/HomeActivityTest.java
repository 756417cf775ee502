package com.sollavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	
	/** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER intent. */
	private HomeActivity launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(HomeActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
	}
	
	@Test
	public void start() {
		HomeActivity activity = launch();
		assertEquals("آهلا بعودتك ✅", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.getSupportActionBar().isShowing());
		View nav = activity.findViewById(R.id._nav_view);
		assertEquals((int) activity.getDip(280), nav.getLayoutParams().width);
	}
}
