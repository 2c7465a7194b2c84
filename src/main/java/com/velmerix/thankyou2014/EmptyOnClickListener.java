/*
 * Dialog click handler that ignores every click, so the button only closes its dialog.
 */
package com.velmerix.thankyou2014;

import android.content.DialogInterface;

public class EmptyOnClickListener implements DialogInterface.OnClickListener {

	public EmptyOnClickListener(){
    }
    
    public void onClick(DialogInterface dialog, int id) {
    }
}
