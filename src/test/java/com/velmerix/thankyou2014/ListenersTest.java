/*
 * Calls GifDialogListener and EmptyOnClickListener directly with null dialogs on a plain Activity.
 * It checks that only the positive button starts an ACTION_VIEW intent for the Global.link value
 * current at click time.
 */
package com.velmerix.thankyou2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * GifDialogListener opens Global.link on the positive button only; EmptyOnClickListener does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenersTest {

	@Test
	public void positiveButtonOpensLinkOthersDoNothing() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Global.link = "market://details?id=com.velmerix.goodmorning";
		GifDialogListener listener = new GifDialogListener(null, activity, Global.ENG);

		// The negative click on one listener and the positive click on the other must both leave
		// the start queue empty, which one null read checks.
		listener.onClick(null, DialogInterface.BUTTON_NEGATIVE);
		new EmptyOnClickListener().onClick(null, DialogInterface.BUTTON_POSITIVE);
		assertNull(shadowOf(activity).getNextStartedActivity());

		listener.onClick(null, DialogInterface.BUTTON_POSITIVE);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Global.link, started.getDataString());
	}
}
