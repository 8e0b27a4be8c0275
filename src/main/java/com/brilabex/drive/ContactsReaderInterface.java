package com.brilabex.drive;

//empty class
abstract class ContactsReaderInterface
{	
}
