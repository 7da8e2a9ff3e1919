/*
 * Shows a rating prompt unless the private "apprater" preferences hold dontshowagain as true. Only
 * the Rate button sets that flag, through the editor handed to RateClickListener, so Cancel lets
 * the prompt return on the next call.
 */
package com.alvotro.cottoncandymaker.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.alvotro.cottoncandymaker.managers.ResourceManager;

public class AppRater {
	
	public static void showIfNeeded(Context context){
				
		SharedPreferences pref = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
				
		boolean dontshow = pref.getBoolean("dontshowagain", false);
		
        if(!dontshow) {
        	 	SharedPreferences.Editor editor = pref.edit();
             
        	 	buildDialog(context, editor);
                
                // show() returns without waiting for the user, so this commit runs before any
                // button press; the flag itself is committed later by RateClickListener.
                editor.commit();
                
            } 
		
	}
	
	public static void buildDialog(final Context context, final SharedPreferences.Editor editor){
		
        AlertDialog dialog = new AlertDialog.Builder(ResourceManager.getInstance().activity).create();
        dialog.setTitle("Cotton Candy Maker!");
        dialog.setMessage("If you like cotton candy maker, please take a moment to rate it. Thanks for your support!");
        dialog.setButton("Cancel", new CancelClickListener());
        dialog.setButton2("Rate!", new RateClickListener(context, editor));
        dialog.show();
		
	}
	
}
