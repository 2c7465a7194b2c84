/*
 * Shows a dialog that cannot be cancelled, with a web view that plays an animated GIF and opens a
 * store page when touched. show() stores the context in m_ctx before it calls createGifFile(),
 * because that method reads the raw resource through it. createGifFile() sets gifFilePath, which
 * show() then puts into the HTML as a file URL. The touch listener reads Global.link and m_ctx
 * only when it runs, so a later show() changes what an older dialog opens.
 */
package com.velmerix.thankyou2014;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class GifDialog {
	public static AlertDialog ad;
	public static Context m_ctx;
	private static final String TAG = "GifDialog";
	private static final String IMAGE_PATH = "/GIF";
	private static final String GIF_FILENAME = "/picture.gif";
	/**
	 * Set by createGifFile(). It stays empty if the first copy fails before the path is built.
	 */
	private static String gifFilePath = "";
	
	public static void show(Context ctx) {
		m_ctx = ctx;
		int defaultLang = Global.ENG; //default language
		
		LayoutInflater li = LayoutInflater.from(ctx);
		String title = "";
		
		View promptsView = li.inflate(R.layout.gifdialog, null);
		
		WebView webview = promptsView.findViewById(R.id.webview);
		
		//fit the page to the view, zoom disabled
		WebSettings ws = webview.getSettings();
		ws.setAllowFileAccess(true);		
		ws.setUseWideViewPort(true);
		ws.setLoadWithOverviewMode(true);		
		ws.setBuiltInZoomControls(false);
		ws.setSupportZoom(false);
		
		createGifFile();
		String sUrl = "file://" + gifFilePath;
		String html = "<html><body>";
		html += "<object><embed src=\"" + sUrl + "\" width=\"100%\"/></object>";
		html += "</body></html>";
		webview.loadDataWithBaseURL("", html, "text/html", "UTF-8", null);
		
		title = "We have moved. Please click below to download from Play Store.";
		
		String packageName = "com.velmerix.thankyou2016";
		Global.link = "market://details?id=" + packageName;
		
		// Any touch on the web view opens the link once, on its first event, including the first
		// touch of a scroll. Returning false leaves the event to the web view.
		webview.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		        	if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
		        	Log.v(TAG, "download app");
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(Global.link));
					m_ctx.startActivity(intent);
		           
		            return false;
		        }
		    });
		
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // Back and outside taps do not close it, and no buttons are added, so the dialog stays up
        // behind the store page.
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setView(promptsView);

        GifDialogListener pl = new GifDialogListener(promptsView, ctx, defaultLang);

        ad = builder.create();
        ad.show();
	}
	
	private static void createGifFile() {
		InputStream is = null;
		OutputStream os = null;
		try {
			// The result of mkdirs() is not checked. If the folder cannot be made, the
			// FileOutputStream below throws and the copy is skipped.
			String strDir = Environment.getExternalStorageDirectory().getAbsolutePath() + IMAGE_PATH;
			File dir = new File(strDir);
			if(!dir.exists()) dir.mkdirs();
			gifFilePath = strDir + GIF_FILENAME;
			
			is = m_ctx.getResources().openRawResource(R.raw.gifdialog);
			os = new FileOutputStream(gifFilePath);
			byte[] buff = new byte[1024];
			int read = 0;
			// read() returns -1 at the end, which ends the loop. For example, a 2500-byte resource
			// is written as 1024, 1024 and 452 bytes.
			while((read = is.read(buff)) > 0) {
				os.write(buff, 0, read);
			}
			os.flush();
		}
		catch (Exception e) {
			// copy failures are ignored
		}		
		finally {
			try { if (is != null) is.close(); } catch (Exception e) {}
			try { if (os != null) os.close(); } catch (Exception e) {}
		}
	}
}
