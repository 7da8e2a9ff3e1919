/*
 * Checks once, at construction, which of the listed companion packages are not installed on the
 * device. The name, package and flag arrays are parallel by index: a missing app's slot copies its
 * name and package and sets missing[i], while an installed app's slot keeps "" and false.
 */
package com.alvotro.cottoncandymaker.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class OtherAppAdvertiser {

	private Context context;
	private int missingCount;
	private int scanned;
	private boolean anyMissing;
	private String[] appNames;
	private String[] packageNames;
	private String[] missingNames;
	private String[] missingPackages;
	private boolean[] missing;
	private String title = "";
	private String url = "";
	
	public OtherAppAdvertiser(Context context) {
		this.context = context;
		missingCount = 0;
		scanned = 0;
		anyMissing = false;
		appNames = new String[]{"Burger Maker", "Coffee Maker"};
		packageNames = new String[]{"com.alvotro.burgermaker", "com.alvotro.coffeemaker"};
		missingNames = new String[appNames.length];
		missingPackages = new String[appNames.length];
		missing = new boolean[appNames.length];
		for(int i = 0; i < appNames.length; i++){
			missingNames[i] = "";
			missingPackages[i] = "";
		}
		checkApps();
	}

	private void checkApps() {
		for(int i = 0; i < appNames.length; i++){
			// For example, if only the second package is installed, missingCount ends at 1,
			// missing is {true, false} and missingNames holds the first name followed by "".
			if(!isInstalled(packageNames[i], context)){
				missingCount++;
				anyMissing = true;
				missing[i] = true;
				missingPackages[i] = packageNames[i];
				missingNames[i] = appNames[i];
			}
		}
		Log.d("ADVERTISER!!!", "" + missingCount);
	}
	
	/**
	 * getPackageInfo throws NameNotFoundException for an absent package, which is the only path
	 * that returns false.
	 */
	private boolean isInstalled(String uri, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
               pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
               app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
               app_installed = false;
        }
        return app_installed ;
	}
	
}
