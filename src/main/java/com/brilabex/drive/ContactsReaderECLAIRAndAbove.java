package com.brilabex.drive;

import android.content.Context;
import android.provider.ContactsContract;

//class to get contacts
//for Android versions 2.0 and above	
class ContactsReaderECLAIRAndAbove extends ContactsReaderInterface
{
	private Context mCtx = null;
	private int mLastIndex;
	
	//	columns queried to access contacts on Android 2.0 and above
	private static final String[] CONTACTS_PROJECTION = new String[]
		{ ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER };

	/**
	 * Only stores the context and sets mLastIndex to 0; no contacts query runs at construction.
	 */
	ContactsReaderECLAIRAndAbove(Context ctx)
	{
		mCtx = ctx;
		mLastIndex = 0;
	}
	
	
}
