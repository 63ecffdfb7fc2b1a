/*
 * Starts Android share flows from the activity given at construction. Each method builds an
 * ACTION_SEND intent with a MIME type, an optional subject and text, and an optional file-based
 * stream, then launches it through the system chooser. The methods keep no state between calls.
 * shareByPackageName also queries the package manager to pin the intent to one matching app before
 * launching.
 */
package com.quadenix.andutils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.io.File;
import java.util.List;

public class QuadenixIntentChooser {
	private Context _context;
	
	public QuadenixIntentChooser(QuadenixUnityPlayerActivity activity) {
		_context = activity;
	}
	
	public void shareText(String shareBody, String shareSubject, String chooserTitle){
	    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
	    // This flag marks the shared-to activity to be cleared from the task when the task is
	    // reset, so returning to the app does not land in it.
	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	    intent.setType("text/plain");
	    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
	    intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

	    // startActivity works on the stored context because that context is the activity passed to
	    // the constructor.
	    _context.startActivity(Intent.createChooser(intent, chooserTitle));
	}
	
	public void shareImage(String absPathAndName, String chooserTitle) {
	 	Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
	 	shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	 	shareIntent.setType("image/*");

	 	// The absolute path becomes a file URI, so the target app can locate the image.
	 	Uri uri = Uri.fromFile(new File(absPathAndName));
	 	shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

	 	_context.startActivity(Intent.createChooser(shareIntent, chooserTitle));
	}
	
	/**
		Creates a generic share intent
		Params:
			type: Type of share intent such as "text/plain", "image/*", "video/mp4", "audio/*"
	*/
	public void shareGeneric(String type, String shareBody, String shareSubject, String chooserTitle) {
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
	 	// Unlike shareText and shareImage, the generic variants add no task-reset flag. A null
	 	// body or subject is simply left out of the extras.
	 	shareIntent.setType(type);
	 	if(shareBody != null) 
	 		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
	 	if(shareSubject != null)
	 		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);

	 	// A null chooser title is replaced by an empty string.
	 	_context.startActivity(Intent.createChooser(shareIntent, (chooserTitle != null) ? chooserTitle : ""));
	}
	
	/**
		Creates a generic share intent
		Params:
			type: Type of share intent such as "text/plain", "image/*", "video/mp4", "audio/*"
	*/
	public void shareGeneric(String type, String shareBody, String shareSubject, String chooserTitle, String mediaPath) {
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
	 	shareIntent.setType(type);
	 	if(shareBody != null) 
	 		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
	 	if(shareSubject != null)
	 		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
	 	
	 	// mediaPath becomes a file URI under EXTRA_STREAM, the same way shareImage handles its
	 	// path.
	 	if(mediaPath != null)
	 		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mediaPath)));

	 	_context.startActivity(Intent.createChooser(shareIntent, (chooserTitle != null) ? chooserTitle : ""));
	}
	
	/**
		Creates a generic share intent based on pre set packageName such as "com.facebook" or "com.whatsapp"
		Params:
			type: Type of share intent such as "text/plain", "image/*", "video/mp4", "audio/*"
	*/
	public void shareByPackageName(String type, String shareBody, String shareSubject, String chooserTitle, String mediaPath, String packageNameHint){
		boolean found = false;
	    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
	    shareIntent.setType(type);
		
		if(shareBody != null)
	 		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
	 	if(shareSubject != null)
	 		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
		
		if(mediaPath != null)
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mediaPath)));

	    // Lists every activity able to handle the built intent; the first whose lowercased package
	    // or class name contains packageNameHint wins. For example, the hint "whatsapp" matches
	    // package com.whatsapp. Only the resolved names are lowercased, so a hint containing
	    // capitals never matches.
	    List<ResolveInfo> resInfo = _context.getPackageManager().queryIntentActivities(shareIntent, 0);
	    if (!resInfo.isEmpty()){
	        for (ResolveInfo info : resInfo) {
	            if (info.activityInfo.packageName.toLowerCase().contains(packageNameHint) || info.activityInfo.name.toLowerCase().contains(packageNameHint) ) {
	                shareIntent.setPackage(info.activityInfo.packageName);
	                found = true;
	                break;
	            }
	        }
	        
	        // If nothing matched or nothing resolved, the method returns without showing any
	        // chooser. When one matched, the chooser still opens, but setPackage limits it to that
	        // app.
	        if(found){
	            _context.startActivity(Intent.createChooser(shareIntent, chooserTitle));
	        }
	    }
	}
}
