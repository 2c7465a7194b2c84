/*
 * Shows a promotion dialog with one of five pictures, chosen by type, each with its own title and
 * a store link written to Global.link. Tapping the picture opens that link and dismisses the
 * dialog. OK and Cancel go to HalloweenDialogListener, which opens the same link on OK. The
 * picture's click handler reads ad when it is tapped, after show() has stored the new dialog
 * there.
 */
package com.velmerix.thankyou2014;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

public class HalloweenDialog {
	/**
	 * The dialog last shown; dismissed when its picture is tapped.
	 */
	public static AlertDialog ad;
	public static Context m_ctx;
	private static final String TAG = "HalloweenDialog";
	
	public static void show(Context ctx, int type) {
		m_ctx = ctx;
		int defaultLang = Global.ENG; //default language
		
		LayoutInflater li = LayoutInflater.from(ctx);
		String title = "";
		String OKbuttonText = "OK";
		String CancelbuttonText = "Cancel";
		
		View promptsView = li.inflate(R.layout.halloween, null);
		
		ImageView imgPicture = promptsView.findViewById(R.id.imgPicture);
		
		// For example, type AD_3 sets the birthday title and picture and points Global.link at
		// that card's store page.
		if(type == Global.AD_1) {
			title = "Try our Valentine Card";
			imgPicture.setImageResource(R.drawable.valentine_ad);
			Global.link = "market://details?id=com.velmerix.festivalphotoframe";
		}
		else if(type == Global.AD_2) {
			title = "Try our Photo GIF Sticker";
			imgPicture.setImageResource(R.drawable.photoframe_ad);
			Global.link = "market://details?id=com.velmerix.photoframe";
		}
		else if(type == Global.AD_3) {
			title = "Try our Happy Birthday Card";
			imgPicture.setImageResource(R.drawable.birthday);
			Global.link = "market://details?id=com.velmerix.happybirthday2014";
		}
		else if(type == Global.AD_4) {
			title = "Try our Good Night Card";
			imgPicture.setImageResource(R.drawable.goodnight_ad);
			Global.link = "market://details?id=com.velmerix.goodnight2014";
		}
		else if(type == Global.AD_5) {
			title = "Try our Good Morning Card";
			imgPicture.setImageResource(R.drawable.morning_ad);
			Global.link = "market://details?id=com.velmerix.goodmorning";
		}
		else return;
		
		imgPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Log.v(TAG, "download app");
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(Global.link));
				m_ctx.startActivity(intent);
                // If show() runs again before this tap, ad holds the newer dialog, so that one is
                // dismissed.
                ad.dismiss();
            }
        });
		
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(title);
        builder.setView(promptsView);

        HalloweenDialogListener pl = new HalloweenDialogListener(promptsView, ctx, defaultLang);
        builder.setPositiveButton(OKbuttonText, pl);
        builder.setNegativeButton(CancelbuttonText, pl);

        ad = builder.create();
        ad.show();
	}
}
