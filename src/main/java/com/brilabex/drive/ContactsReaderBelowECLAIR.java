package com.brilabex.drive;

import android.content.Context;
import android.database.Cursor;

//class to get contacts from Address Book by original way
//for Android versions below 2.0
class ContactsReaderBelowECLAIR extends ContactsReaderInterface
{
	private Cursor cur = null;
	
	private Context mCtx = null;
	private int mLastIndex;
	
	/**
	 * Only keeps the context; no query runs here, so cur stays null.
	 */
	ContactsReaderBelowECLAIR(Context ctx)
	{
		mCtx = ctx;
		mLastIndex = 0;		  		
	}	
}
