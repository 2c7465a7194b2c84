/*
 * Launches MainActivity and follows its launch dialog from start to finish. The test checks the
 * title and non-cancelable state, the raw gif copied to external storage, the WebView HTML that
 * points at that copy, and the touch that opens the store. Move and up events then finish the
 * gesture to show that only the down event starts an activity.
 */
package com.velmerix.thankyou2014;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starting the app shows the "We have moved" dialog, and a touch on its picture opens the new app's
 * store page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launchShowsMovedDialogThatOpensTheStore() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("We have moved. Please click below to download from Play Store.",
				shadowOf(dialog).getTitle().toString());
		assertFalse(shadowOf(dialog).isCancelable());

		File gif = new File(Environment.getExternalStorageDirectory(), "GIF/picture.gif");
		try (InputStream raw = activity.getResources().openRawResource(R.raw.gifdialog)) {
			assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(gif.toPath()));
		}
		WebView webview = dialog.findViewById(R.id.webview);
		String html = shadowOf(webview).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("src=\"file://" + gif.getAbsolutePath() + "\""));

		long now = SystemClock.uptimeMillis();
		// A single down at point (1,1) with meta state 0 is dispatched straight to the WebView, so
		// the start found next comes from it.
		webview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://details?id=com.velmerix.thankyou2016", started.getDataString());

		// the rest of the same gesture opens it no more
		webview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 2, 2, 0));
		webview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 2, 2, 0));
		// Null here means neither the move nor the up queued another start after the down's intent
		// was taken.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
