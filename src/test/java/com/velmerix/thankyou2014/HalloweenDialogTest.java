/*
 * Drives HalloweenDialog.show over a MainActivity started through the full Robolectric lifecycle,
 * then inspects the latest AlertDialog left behind. Each test shows one ad code and checks the
 * title, the picture, or what a button or picture tap does. Started activities are read from the
 * activity's shadow queue. The parallel arrays in the first test must stay in Global.AD order,
 * since index i of each is checked against AD[i].
 */
package com.velmerix.thankyou2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The promo dialog for each ad code, shown over the app's own MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class HalloweenDialogTest {
	private MainActivity activity;

	@Before
	public void startApp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Returns whatever dialog was last created, so for a code that opens no dialog it hands back
	 * an earlier one.
	 */
	private AlertDialog show(int type) {
		HalloweenDialog.show(activity, type);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void assertOpened(String link) {
		// getNextStartedActivity removes the intent it returns, so each call checks a start that
		// no earlier call has consumed.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(link, started.getDataString());
	}

	@Test
	public void eachAdShowsItsTitlePictureAndOkOpensItsPage() {
		String[] titles = { "Try our Valentine Card", "Try our Photo GIF Sticker", "Try our Happy Birthday Card",
				"Try our Good Night Card", "Try our Good Morning Card" };
		int[] pictures = { R.drawable.valentine_ad, R.drawable.photoframe_ad, R.drawable.birthday,
				R.drawable.goodnight_ad, R.drawable.morning_ad };
		String[] apps = { "festivalphotoframe", "photoframe", "happybirthday2014", "goodnight2014", "goodmorning" };
		for (int i = 0; i < Global.AD.length; i++) {
			AlertDialog dialog = show(Global.AD[i]);
			assertEquals(titles[i], shadowOf(dialog).getTitle().toString());
			ImageView picture = dialog.findViewById(R.id.imgPicture);
			assertEquals(pictures[i], shadowOf(picture.getDrawable()).getCreatedFromResId());

			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Button clicks reach their listener through a message on the main looper, and idling
			// runs it before the started intent is read.
			shadowOf(Looper.getMainLooper()).idle();
			assertOpened("market://details?id=com.velmerix." + apps[i]);
		}
	}

	@Test
	public void otherCodeShowsNothingAndKeepsLink() {
		Global.link = "market://details?id=com.velmerix.thankyou2016";
		// The test expects code 2 to open no dialog, so the latest dialog is still the launch
		// dialog held in GifDialog.ad, and Global.link keeps the value set just above.
		assertEquals(GifDialog.ad, show(2));
		assertEquals("market://details?id=com.velmerix.thankyou2016", Global.link);
	}

	@Test
	public void pictureTapOpensPageAndCloses() {
		AlertDialog dialog = show(Global.AD_4);
		// Unlike the buttons, the picture tap is checked without idling the looper, for both the
		// started page and the dismissal.
		dialog.findViewById(R.id.imgPicture).performClick();
		assertOpened("market://details?id=com.velmerix.goodnight2014");
		assertFalse(dialog.isShowing());
	}

	@Test
	public void cancelOnlyCloses() {
		AlertDialog dialog = show(Global.AD_5);
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
