/*
 * Holds an expiration policy that Gson reads from the keys title, days and id; once built, its
 * values are only read through getters.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public final class ExpirationPolicy {

	@SerializedName( "title" )
    private String title;
	@SerializedName( "days" )
    private int days;
	@SerializedName( "id" )
    private int policyId;


	public ExpirationPolicy( int policyId, String title, int days ) {
		this.policyId = policyId;
        this.days = days;
        this.title = title;
    }


    /**
     * Only the title comes from the caller: the id is fixed at 200 and days stays at 0.
     */
    public ExpirationPolicy( String title ) {
        this.policyId = 200;
        this.title = title;
    }


	public final String getTitle() {
		return title;
	}


	public final int getDays() {
		return days;
	}


	public final int getPolicyId() {
		return policyId;
	}

}
