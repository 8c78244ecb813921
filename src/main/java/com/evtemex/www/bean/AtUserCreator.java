/*
 * Parcelable creator for AtUser: rebuilds an instance through the protected Parcel constructor,
 * which this package can reach.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AtUserCreator implements Parcelable.Creator<AtUser>
{
	@Override
	public AtUser createFromParcel(Parcel source)
	{
		return new AtUser(source);
	}
	
	@Override
	public AtUser[] newArray(int size)
	{
		return new AtUser[size];
	}
}
