package com.velmerix.thankyou2014;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher screen: shows the "We have moved" dialog.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate so the dialog has a created activity.
		GifDialog.show(this);
	}
}
