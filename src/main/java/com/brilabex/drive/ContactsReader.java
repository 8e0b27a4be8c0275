package com.brilabex.drive;

import android.content.Context;

//class to check android verion and call correct implementation
//to read contacts by original way
class ContactsReader extends ContactsReaderInterface
{
	ContactsReaderInterface delegate;
	
	/**
	 * Picks the implementation once at construction: below 2.0 the pre-Eclair reader, otherwise
	 * the 2.0-and-above one.
	 */
	ContactsReader( Context ctx )
	{
		//contacts access between Android version 1.x and 2.x differs
		if ( BrilabexMain.GetAndroidVersion() < 2.0 )
		{
			//android v. < 2.0
			delegate = new ContactsReaderBelowECLAIR(ctx);
		}
		else
		{
			//android v. >= 2.0
			delegate = new ContactsReaderECLAIRAndAbove(ctx);
		}		
	}
	
}
