/*
 * On the positive button, opens Global.link with a view intent through the stored context, and
 * other buttons do nothing. onClick uses only that context.
 */
package com.velmerix.thankyou2014;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

public class GifDialogListener implements DialogInterface.OnClickListener{
	private View promptView;
	private Context context;
	int defaultLang;
	private static final String TAG = "GifDialogListener";
	
	public GifDialogListener(View promptView, Context context, int defaultLang){
		this.promptView = promptView;
		this.context = context;
		this.defaultLang = defaultLang;
    }
    
    public void onClick(DialogInterface dialog, int id) {
    	// The link is read at click time, so it is whichever one the last dialog set.
    	if (id == DialogInterface.BUTTON_POSITIVE) {
    		Log.v(TAG, "download app");
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(Global.link));
			context.startActivity(intent);
    	}
    }

}
