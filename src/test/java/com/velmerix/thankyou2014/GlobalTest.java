/*
 * Checks under Robolectric that the card tables in Global point at real drawables: the image list
 * is as long as the message list, exactly 78 month pictures exist, and the third entry of AD
 * equals AD_3.
 */
package com.velmerix.thankyou2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The card tables: every picture and icon id loads, and each message has its icon.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalTest {

	@Test
	public void everyCardIdIsARealDrawable() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		assertEquals(Global.mListString.length, Global.mListImage.length);
		for (int id : Global.mListImage) {
			assertNotNull(res.getDrawable(id, null));
		}
		assertEquals(78, Global.aMonthPicResId.length);
		for (int i = 0; i < Global.aMonthPicResId.length; i++) {
			// Indices are 0-based but entry names are 1-based, so index 0 must be named thank1 and
			// index 77 thank78, in that order.
			assertEquals("thank" + (i + 1), res.getResourceEntryName(Global.aMonthPicResId[i]));
			assertNotNull(res.getDrawable(Global.aMonthPicResId[i], null));
		}
		assertEquals(Global.AD_3, Global.AD[2]);
	}
}
