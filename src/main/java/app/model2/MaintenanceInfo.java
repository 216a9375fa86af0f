/*
 * Groups two Gson-parsed sections, update and upkeep; either is null when its key is absent.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public final class MaintenanceInfo {

	@SerializedName( "update" )
	private Update update;
	@SerializedName( "upkeep" )
	private PromoPopup upkeep;


	public final Update getUpdate() {
		return update;
	}


	public final PromoPopup getUpkeep() {
		return upkeep;
	}

}
