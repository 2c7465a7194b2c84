/*
 * Handles the OK and Cancel buttons of the promotion dialog: OK opens Global.link through a view
 * intent, using the stored context.
 */
package com.velmerix.thankyou2014;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

public class HalloweenDialogListener implements DialogInterface.OnClickListener{
	private View promptView;
	private Context context;
	int defaultLang;
	private static final String TAG = "HalloweenDialogListener";
	
	public HalloweenDialogListener(View promptView, Context context, int defaultLang){
		this.promptView = promptView;
		this.context = context;
		this.defaultLang = defaultLang;
    }
    
    public void onClick(DialogInterface dialog, int id) {
    	// Cancel and any other button fall through, and the dialog closes itself after the click
    	// either way.
    	if (id == DialogInterface.BUTTON_POSITIVE) {
    		Log.v(TAG, "download app");
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(Global.link));
			context.startActivity(intent);
    	}
    }

}
